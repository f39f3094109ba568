/*
 * On a global layout pass, unregisters the flow's layout listener and selects the flow's current
 * adapter index. The selection is thus applied after views have been laid out.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.valsania.childpaint.components.ViewFlow;

// 滑动布局视图监听器
public final class ViewFlowLayoutListener implements
		android.view.ViewTreeObserver.OnGlobalLayoutListener {

	final ViewFlow	flow;

	public ViewFlowLayoutListener(ViewFlow flow) {
		this.flow = flow;
	}

	@Override
	public final void onGlobalLayout() {
		flow.getViewTreeObserver().removeGlobalOnLayoutListener(
				ViewFlow.getLayoutListener(flow));
		flow.setSelection(ViewFlow.getCurrentAdapterIndex(flow));
	}
}
