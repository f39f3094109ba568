/*
 * On adapter data changes, looks for the adapter item that equals the child view at the current
 * buffer index and records that item's index as the current adapter index. It then resets the
 * flow's focus. If no child is there or no item matches, the index is left as it was.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;

import com.valsania.childpaint.components.ViewFlow;

//资源监听器
public final class ViewFlowDataObserver extends DataSetObserver {

	final ViewFlow	flow;

	public ViewFlowDataObserver(ViewFlow flow) {
		super();
		this.flow = flow;
	}

	@Override
	public final void onChanged() {
		View view = flow.getChildAt(ViewFlow
				.getCurrentBufferIndex(flow));
		if (view != null) {
			for (int i = 0; i < ViewFlow.getFlowAdapter(flow)
					.getCount(); i++) {
				if (view.equals(ViewFlow.getFlowAdapter(flow).getItem(
						i))) {
					ViewFlow.setCurrentAdapterIndex(flow, i);
					break;
				}
			}
		}
		ViewFlow.resetFocus(flow);
	}

	
	@Override
	public final void onInvalidated() {
	}
}
