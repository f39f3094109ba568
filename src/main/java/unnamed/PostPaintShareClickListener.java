/*
 * Prepares and opens sharing for one painting row. The share text comes from the row's map in the
 * adapter's paint list: printerCommentContent first, then teacherCommentContent, then a fixed
 * default line. The painting image is copied through its drawing cache. Text, bitmap, painting id
 * and position are all stored on the adapter before the popup is shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.valsania.childpaint.adapter.PostPaintListAdapter;

// 分享按钮监听器：准备分享的文字和画作截图，并弹出分享菜单
public final class PostPaintShareClickListener implements android.view.View.OnClickListener {

	 final PostPaintListAdapter adapter;
	 final int position;
	 final PostPaintViewHolder  holder;
	 final String paintId;
    
    public PostPaintShareClickListener(PostPaintListAdapter adapter, int position, PostPaintViewHolder holder, String paintId)
    {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.paintId= paintId;
    }

    @Override
    public final void onClick(View v)
    {
        // A non-empty printer comment is used even when a teacher comment also exists.
        if (!PostPaintListAdapter.getPaintList(adapter).get(position).get("printerCommentContent").equals(""))
        {
        	PostPaintListAdapter.setShareText(adapter,
        			PostPaintListAdapter.getPaintList(adapter).get(position).get("printerCommentContent").toString());
        } else
        if (!PostPaintListAdapter.getPaintList(adapter).get(position).get("teacherCommentContent").equals(""))
        {
        	PostPaintListAdapter.setShareText(adapter,
        			PostPaintListAdapter.getPaintList(adapter).get(position).get("teacherCommentContent").toString());
        } else
        {
        	PostPaintListAdapter.setShareText(adapter, "小伙伴们，这是我画的画，来点个赞吧");
        }
        // The cache is enabled only long enough to copy it. createBitmap must run before the cache
        // is disabled, because disabling it can discard the cached bitmap.
        holder.paintingImage.setDrawingCacheEnabled(true);
        PostPaintListAdapter.setShareBitmap(adapter, Bitmap.createBitmap(holder.paintingImage.getDrawingCache()));
        holder.paintingImage.setDrawingCacheEnabled(false);
        PostPaintListAdapter.setSharePaintId(adapter, paintId);
        PostPaintListAdapter.setSharePosition(adapter, position);
        // The popup is shown last, so every share value is already stored on the adapter when it
        // opens.
        PostPaintListAdapter.showPopup(adapter);
    }
}
