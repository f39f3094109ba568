/*
 * When run, cancels the owner's dialog, which fires its CancelListener and finishes the activity,
 * then shows the "-1" slow-network toast.
 */
package com.valsania.childpaint.upload;

class TimeoutTask implements Runnable{
        final LoadingDialog owner;
        
        TimeoutTask(LoadingDialog owner){
        	this.owner = owner;        
        }
        
        @Override
        public void run() {
        	owner.progressDialog.cancel();				
			MessageToast.showToast(owner.context, "-1");
        }        
    }
