/*
 * Shows the comments on one painting and lets a logged-in user add one. onCreate reads the
 * painting id from the intent extras, shows a progress dialog and starts LoadCommentListThread for
 * page 0; pressing send starts AddCommentThread. Both threads report back through the handler.
 * Results reach this activity through the static accessors: setCommentList stores the fetched
 * records and refreshCommentItems rebuilds the rows from them. commentItems is the adapter's
 * backing list, so rows are changed in place and the adapter is notified afterwards.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.valsania.childpaint.adapter.CommentListAdapter;
import com.valsania.childpaint.domain.CommentInfo;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.utils.AccountUtil;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.ProgressDialogUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AddCommentThread;
import unnamed.CommentListHandler;
import unnamed.CommentLoginClickListener;
import unnamed.LoadCommentListThread;

/*评论的Activity*/
public class CommentListActivity extends Activity implements View.OnClickListener {
    private CommentListAdapter adapter;
    private Button backButton;
    /**
     * Holds the latest fetched records. It stays null until setCommentList is called, so
     * fillCommentItems must not run before that.
     */
    private List<CommentInfo> commentList;


    private int flagFromActivity;
    private Button sendButton;
    private ListView listView;
    /**
     * Each row carries the keys commentContennt and commentRecordDate for the two bound text
     * views. The key spelling must match the mapping in onCreate.
     */
    private ArrayList<HashMap<String, Object>> commentItems;
    private String postPaintId;
    private EditText commentEditText;
    /**
     * The first request asks for page 0, and getPage exposes the current value.
     */
    private int page = 0;
    private boolean loading = false;
    /**
     * Created in onCreate so getOperationInfo has an object before any reply is stored.
     */
    private OperationInfo operationInfo;
    private int selectedItemPosition;

    public ProgressDialogUtil progressDialog = new ProgressDialogUtil();
    /**
     * Handles the results of the comment list loads (41) and of posting a comment (33, 34). Every
     * case dismisses the progress dialog.
     */
    private Handler handler = new CommentListHandler(this);

    /*把读取到的评论填充到列表*/
    private void fillCommentItems() {
        // Appends to commentItems. refreshCommentItems clears the list beforehand, so a reload
        // replaces the rows instead of duplicating them.
        for (int i = 0; i < this.commentList.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            // Row text joins the nickname and the comment: nickname A with comment hi gives "A :
            // hi".
            map.put("commentContennt", this.commentList.get(i).userNick + " : " + this.commentList.get(i).commentInfo);
            // The date value is turned into a string by concatenation before DateTimeToDateState
            // formats it for display.
            map.put("commentRecordDate", DateTimeUtil.DateTimeToDateState("" + this.commentList.get(i).commentRecordDate));
            map.put("paintingImage", this.commentList.get(i).userImage);
            map.put("paintingId", this.commentList.get(i).paintId);
            this.commentItems.add(map);
        }
        // A single notify after the loop refreshes the list once for the whole batch.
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
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with an extras bundle that holds postPaintId.
        this.postPaintId = extras.getString("postPaintId");
        this.flagFromActivity = extras.getInt("flagFromActivity");
        this.selectedItemPosition = extras.getInt("selectedItemPosition");
        this.operationInfo = new OperationInfo();
        this.progressDialog.initProgressDialog(this);
        this.commentEditText = (EditText) findViewById(R.id.edittext_comment_input);
        this.sendButton = (Button) findViewById(R.id.button_comment_send);
        this.sendButton.setOnClickListener(this);
        this.backButton = (Button) findViewById(R.id.button_comment_back);
        this.backButton.setOnClickListener(this);
        this.commentEditText.setOnClickListener(new CommentLoginClickListener(this));
        this.listView = (ListView) findViewById(R.id.listview_comment);
        this.commentItems = new ArrayList<>();
        // The from-keys and view ids pair up by position: commentContennt goes to the content view
        // and commentRecordDate to the date view.
        this.adapter = new CommentListAdapter(this, this.commentItems, R.layout.adapter_comment, new String[]{"commentContennt", "commentRecordDate"}, new int[]{R.id.textview_comment_content, R.id.textview_comment_date});
        this.listView.setAdapter(this.adapter);
        this.progressDialog.show("正在读取信息，请稍后");
        // The reply is tagged with the page it was asked for; the handler applies it only while
        // that is still the current page.
        new LoadCommentListThread(this, this.page).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_comment_back:
                finish();


                return;
            case R.id.button_comment_send:
                // Checked before the empty test, so a logged-out user is stopped here whatever the
                // box holds.
                if (!AccountUtil.CheckLoginAndJump(this)) {
                    return;
                }
                // Uses the untrimmed length: only a completely empty box shows the hint, and text
                // made only of spaces is sent.
                if (this.commentEditText.getText().toString().length() == 0) {
                    ToastReportUtil.showReport(this, "请在输入框中填写评论");
                } else {
                    this.progressDialog.show("正在发送点评信息，请稍候");
                    new AddCommentThread(this).start();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static EditText getCommentEditText(CommentListActivity a) { return a.commentEditText; }
    /**
     * Returned as a raw ArrayList, so callers get no check on the element type.
     */
    public static ArrayList getCommentItems(CommentListActivity a) { return a.commentItems; }
    public static CommentListAdapter getAdapter(CommentListActivity a) { return a.adapter; }
    public static OperationInfo getOperationInfo(CommentListActivity a) { return a.operationInfo; }
    public static void setOperationInfo(CommentListActivity a, OperationInfo operationInfo) { a.operationInfo = operationInfo; }
    public static int getPage(CommentListActivity a) { return a.page; }
    public static void refreshCommentItems(CommentListActivity a) { a.commentItems.clear(); a.fillCommentItems(); }
    public static void setCommentList(CommentListActivity a, List<CommentInfo> commentList) { a.commentList = commentList; }
    public static List<CommentInfo> getCommentList(CommentListActivity a) { return a.commentList; }
    public static String getPostPaintId(CommentListActivity a) { return a.postPaintId; }
    public static Handler getHandler(CommentListActivity a) { return a.handler; }
}
