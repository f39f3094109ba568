/*
 * Handler that drives a ViewFlow's automatic advance. Each message snaps the flow to the next
 * screen, wrapping from the last screen back to 0. It then queues message 0 on the flow's auto
 * handler after the flow's auto interval.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.components.ViewFlow;

// 自动轮播计时器
public final class ViewFlowAutoHandler extends Handler {

	final ViewFlow	flow;

	public ViewFlowAutoHandler(ViewFlow flow) {
		super();
		this.flow = flow;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Example: with 4 children and current screen 3, (3 + 1) % 4 gives screen 0. The flow
		// needs at least one child, or the modulo divides by zero.
		ViewFlow.snapToScreen(flow, (1 + ViewFlow.getCurrentScreen(flow))
				% flow.getChildCount());
		sendMessageDelayed(ViewFlow.getAutoHandler(flow).obtainMessage(0),
				ViewFlow.getAutoInterval(flow));
	}
}
