package unnamed;

import com.valsania.childpaint.utils.ProgressDialogUtil;

/**
 * Dismisses the progress dialog of its ProgressDialogUtil when run.
 */
public final class DismissTask implements Runnable {

	final ProgressDialogUtil owner;

	/**
	 * Wraps dismiss as a Runnable, so it can be posted to a Handler or a view.
	 */
	public DismissTask(ProgressDialogUtil owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.dismiss();
	}
}
