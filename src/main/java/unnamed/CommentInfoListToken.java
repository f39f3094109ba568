package unnamed;

import com.valsania.childpaint.domain.CommentInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the comment list read by ServerDataLoader.
 */
public class CommentInfoListToken extends TypeToken<List<CommentInfo>> {

}
