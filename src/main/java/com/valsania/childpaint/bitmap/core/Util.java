package com.valsania.childpaint.bitmap.core;

import java.nio.charset.Charset;

public final class Util {

	// The journal and unnamed.LineReader use this charset only.
	public static final Charset	DEFAULT_CHARSET	= Charset.forName("US-ASCII");

	private Util() {
	}
}
