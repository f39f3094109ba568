package unnamed;

import com.valsania.childpaint.domain.AllPainInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the all-paintings list read by ServerDataLoader.
 */
public class AllPaintInfoListToken extends TypeToken<List<AllPainInfo>> {

}
