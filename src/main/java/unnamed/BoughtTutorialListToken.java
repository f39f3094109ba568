package unnamed;

import com.valsania.childpaint.domain.PaintInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the bought-tutorial list read by ServerDataLoader.
 */
public class BoughtTutorialListToken extends TypeToken<List<PaintInfo>> {

}
