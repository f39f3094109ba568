/*
 * Finishes the activity that opened a LoadingDialog when that dialog is cancelled, so
 * owner.context must be an Activity or the cast throws.
 */
package com.valsania.childpaint.upload;

import android.app.Activity;
import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener{
        final LoadingDialog owner;
        
        CancelListener(LoadingDialog owner){
        	this.owner = owner;        	
        }       
        @Override
        public void onCancel(DialogInterface dialog) {        	
        	((Activity)owner.context).finish();
        }        
    }
