package unnamed;

import com.valsania.childpaint.domain.PaintInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the tutorial list read by ServerDataLoader.
 */
public class TutorialPaintListToken extends TypeToken<List<PaintInfo>> {

}
