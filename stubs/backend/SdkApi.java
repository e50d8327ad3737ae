/*
 * Stands in for the embedded loan SDK's servers in the local backend replacement: the device-data
 * upload (connectPa/appDataTransfer.do), the malicious-app report (common/uploadAppInfo.do) and
 * the H5 home page under url_baseUrl. The uploads are analytics-style: the records are kept in
 * memory and acknowledged; the H5 app is the SDK maker's and gets a plain page.
 */
package backend;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer.Req;
import backend.BackendServer.Res;

import static backend.BackendServer.map;

final class SdkApi {

    private SdkApi() {
    }

    /** The SDK endpoint at the request's path, or null when the path is none of them. */
    static Res handle(Store store, Req req) {
        switch (req.path) {
            case "connectPa/appDataTransfer.do":
            case "common/uploadAppInfo.do": {
                Map<String, String> record = new HashMap<>(req.params);
                record.put("endpoint", req.path);
                store.events.add(record);
                return Res.json(map("flag", "1", "msg", ""));
            }
            default:
                // The SDK's H5 home page under url_baseUrl: the SDK's own web app is an outside service.
                if (req.path.endsWith("iloan_production_index.html"))
                    return Res.html("贷款服务(本地替身)", "<p>SDK 的 H5 页面由其服务方提供,此处为本地替身。</p>");
                return null;
        }
    }
}
