package com.valsania.childpaint;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.valsania.childpaint.adapter.CommentListAdapter;
import com.valsania.childpaint.domain.CommentInfo;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.utils.AccountUtil;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.ProgressDialogUtil;
import com.valsania.childpaint.utils.ServerDataUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*评论的Activity*/
public class CommentListActivity extends Activity implements View.OnClickListener {
    private CommentListAdapter adapter;
    private Button backButton;
    private List<CommentInfo> commentList;


    private int flagFromActivity;
    private Button sendButton;
    private ListView listView;
    private ArrayList<HashMap<String, Object>> commentItems;
    private String postPaintId;
    private EditText commentEditText;
    /**
     * Page numbering for comments starts at 0, unlike the 1-based painting pages.
     */
    private int page = 0;
    /**
     * loading is never read or written in this class.
     */
    private boolean loading = false;
    private OperationInfo operationInfo;
    private int selectedItemPosition;

    public ProgressDialogUtil progressDialog = new ProgressDialogUtil();
    /**
     * Handles the results of the comment list loads and of posting a comment. Every case dismisses
     * the progress dialog, including refreshes started without showing it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case Constants.LOAD_COMMENT_LIST_SUCCESS:
                    CommentListActivity.this.progressDialog.dismiss();
                    // A null list means the load produced nothing usable. It shows the same
                    // message as an exception would.
                    if (CommentListActivity.this.commentList == null) {
                        ToastReportUtil.showReport(CommentListActivity.this, "读取信息失败");
                    } else {
                        CommentListActivity.this.fillCommentItems();
                    }
                    return;
                case Constants.LOAD_COMMENT_LIST_FAIL:
                    CommentListActivity.this.progressDialog.dismiss();
                    ToastReportUtil.showReport(CommentListActivity.this, "读取信息失败");
                    return;
                default:
                    return;
                // This case is placed after default, but Java switch matches by label, not by
                // order, so it is still reached.
                case Constants.COMMENT_PAINT_SUCCESS:
                    CommentListActivity.this.progressDialog.dismiss();
                    // The server may reject the comment. The input is cleared and the list
                    // reloaded only when it accepts.
                    if (CommentListActivity.this.operationInfo.afterOperationResult) {
                        ToastReportUtil.showReport(CommentListActivity.this, CommentListActivity.this
                                .operationInfo.message);
                        CommentListActivity.this.commentEditText.setText("");
                        CommentListActivity.this.commentEditText.setHint("写评论");
                        CommentListActivity.this.refreshCommentList();
                        return;
                    }
                    ToastReportUtil.showReport(CommentListActivity.this, CommentListActivity.this.operationInfo.message);
                    return;
                case Constants.COMMENT_PAINT_FAIL:
                    CommentListActivity.this.progressDialog.dismiss();
                    ToastReportUtil.showReport(CommentListActivity.this, "发表评论失败");
                    return;
            }
        }
    };

    /*把读取到的评论填充到列表*/
    private void fillCommentItems() {
        // Appends to commentItems. refreshCommentList clears the list beforehand, so a reload
        // replaces the rows instead of duplicating them.
        for (int i = 0; i < this.commentList.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            // The key is spelled "commentContennt". It must match the from-array passed to the
            // adapter below exactly, typo included.
            map.put("commentContennt", this.commentList.get(i).userNick + " : " + this.commentList.get(i).commentInfo);
            // The date is turned into a string before conversion, whatever its stored type.
            map.put("commentRecordDate", DateTimeUtil.DateTimeToDateState("" + this.commentList.get(i).commentRecordDate));
            map.put("paintingImage", this.commentList.get(i).userImage);
            map.put("paintingId", this.commentList.get(i).paintId);
            this.commentItems.add(map);
        }
        this.adapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentlist);
        Bundle globalVariable = getIntent().getExtras();
        // These extras are required. getExtras() returns null when the starting Intent carries
        // none, and that would make this line throw.
        this.postPaintId = globalVariable.getString("postPaintId");
        // flagFromActivity and selectedItemPosition are stored but not used anywhere in this
        // class.
        this.flagFromActivity = globalVariable.getInt("flagFromActivity");
        this.selectedItemPosition = globalVariable.getInt("selectedItemPosition");
        this.operationInfo = new OperationInfo();
        this.progressDialog.initProgressDialog(this);
        this.commentEditText = (EditText) findViewById(R.id.edittext_comment_input);
        this.sendButton = (Button) findViewById(R.id.button_comment_send);
        this.sendButton.setOnClickListener(this);
        this.backButton = (Button) findViewById(R.id.button_comment_back);
        this.backButton.setOnClickListener(this);
        this.commentEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.listView = (ListView) findViewById(R.id.listview_comment);
        this.commentItems = new ArrayList<>();
        this.adapter = new CommentListAdapter(this, this.commentItems, R.layout.adapter_comment, new String[]{"commentContennt", "commentRecordDate"}, new int[]{R.id.textview_comment_content, R.id.textview_comment_date});
        this.listView.setAdapter(this.adapter);
        // A final copy is taken because the anonymous thread below can only capture effectively
        // final locals.
        final int page = this.page;
        this.progressDialog.show("正在读取信息，请稍后");
        new Thread() {
            @Override
            public void run() {
                try {
                    CommentListActivity.this.commentList = ServerDataUtil.getCommentList(CommentListActivity
                                    .this.postPaintId,
                            page);
                    Log.i("fail", "读取commentList");
                    CommentListActivity.this.handler.sendEmptyMessage(Constants.LOAD_COMMENT_LIST_SUCCESS);
                } catch (Exception e) {
                    ErrorReportUtil.catchErrorReport(e);
                    CommentListActivity.this.handler.sendEmptyMessage(Constants.LOAD_COMMENT_LIST_FAIL);
                }
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_comment_back:
                finish();


                return;
            case R.id.button_comment_send:
                // A user who is not logged in is stopped here. CheckLoginAndJump is expected to
                // take care of the redirect.
                if (!AccountUtil.CheckLoginAndJump(this)) {
                    return;
                }
                // Unlike the feedback screen, this check is made without trimming, so a comment of
                // only spaces is sent.
                if (this.commentEditText.getText().toString().length() == 0) {
                    ToastReportUtil.showReport(this, "请在输入框中填写评论");
                } else {
                    this.progressDialog.show("正在发送点评信息，请稍候");
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                CommentListActivity.this.operationInfo = ServerDataUtil.CommentPaint(CommentListActivity
                                .this, CommentListActivity.this.postPaintId, CommentListActivity
                                .this.commentEditText.getText().toString());
                                CommentListActivity.this.handler.sendEmptyMessage(Constants.COMMENT_PAINT_SUCCESS);
                            } catch (Exception e) {
                                ErrorReportUtil.catchErrorReport(e);
                                CommentListActivity.this.handler.sendEmptyMessage(Constants.COMMENT_PAINT_FAIL);
                            }
                        }
                    }.start();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /*刷新评论列表*/
    private void refreshCommentList() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // The rows are cleared from the background thread, before the fetch and before
                    // notifyDataSetChanged runs on the main thread.
                    CommentListActivity.this.commentItems.clear();
                    CommentListActivity.this.commentList = ServerDataUtil.getCommentList(CommentListActivity
                                    .this.postPaintId,
                            0);
                    Log.i("fail", "刷新commentList");
                    CommentListActivity.this.handler.sendEmptyMessage(Constants.LOAD_COMMENT_LIST_SUCCESS);
                } catch (Exception e) {
                    ErrorReportUtil.catchErrorReport(e);
                    CommentListActivity.this.handler.sendEmptyMessage(Constants.LOAD_COMMENT_LIST_FAIL);
                }
            }
        }.start();
    }
}
