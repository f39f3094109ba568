/*
 * Empty final class that declares no fields, constructors or methods.
 */
package com.valsania.childpaint;

public final class BlankHolder {
}
