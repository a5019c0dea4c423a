package rm.aa.adremover;

import blocking.BlockList;
import lifecycle.ActivityLifecycleListener;
import crypto.StringDecryptor;

import android.text.TextUtils;
import android.util.Log;

import com.app.stoptrackingme.utils.StopTrackingMeApp;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;

public class RMApplication extends StopTrackingMeApp {

	@Override
    public final void onCreate() {
        super.onCreate();

        BlockList blockList = BlockList.getInstance();
        try {
            // Load the encrypted block list from the bundled asset
            InputStream input = getAssets().open(StringDecryptor.decrypt("", ""));
            StringBuffer sb = new StringBuffer();
            if (input != null) {
                InputStreamReader isr = new InputStreamReader(input);
                BufferedReader reader = new BufferedReader(isr);
                String line = "";
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                input.close();
            }
            if (!TextUtils.isEmpty(sb.toString())) {
                String packageName = StringDecryptor.decrypt(sb.toString(), StringDecryptor.decrypt("", ""));
                JSONArray array = new JSONArray(packageName);
                for (int i = 0; i < array.length(); i++) {
                    blockList.items.add(array.getString(i));
                }
            }
        } catch (Exception e) {
            Log.w(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", "") + e);
            e.printStackTrace();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
    }

}
