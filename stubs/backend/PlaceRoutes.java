/* Part of the backend stand-in (see Backend): the places (seeded "places") that the map search stand-in (com.amap.api.services) finds. */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PlaceRoutes {

    private PlaceRoutes() {
    }

    static void register(Backend b) {
        // Places whose name holds the keywords, in the city when one is given, within radius metres
        // of the caller's lat/lng headers when a radius is given; nearest first.
        b.on("GET", "amap/places", call -> {
            String keywords = call.arg("keywords"), city = call.arg("city");
            int radius = Routes.intArg(call, "radius", 0);
            List<JSONObject> out = new ArrayList<>();
            for (Object o : b.table("places")) {
                JSONObject p = (JSONObject) o;
                if (keywords != null && !p.getString("name").contains(keywords) || city != null && !city.equals(p.getString("city"))
                        || radius > 0 && ShopRoutes.km(call, p) * 1000 > radius) continue;
                out.add(p);
            }
            out.sort(Comparator.comparingDouble(p -> ShopRoutes.km(call, p)));
            return out;
        });
    }
}
