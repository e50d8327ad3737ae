/*
 * Stands in for the app backend's credit-card catalogue in the local backend replacement: the card
 * tab's banks and themes, the card list filtered by bank, theme, level and city and paged, and the
 * filter options.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Req;

import static backend.BackendServer.map;
import static backend.BackendServer.rows;

final class Cards {

    private static final int PAGE = 10;

    private Cards() {
    }

    private static boolean inCity(JsonObject card, String city) {
        JsonArray cities = card.getAsJsonArray("cities");
        if (cities.size() == 0 || city == null || city.isEmpty()) return true;
        for (JsonElement c : cities) if (city.contains(c.getAsString())) return true;
        return false;
    }

    /** Banks with a card in the city ("所有银行", id 0, stays first), and the themes. */
    static Object index(Store store, String city) {
        List<Object> banks = new ArrayList<>();
        for (JsonElement e : store.array("cardBanks")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("id").getAsString().equals("0") || hasCard(store, b.get("yinhang").getAsString(), city)) banks.add(b);
        }
        return map("bank", banks, "zhuti", store.array("cardThemes"));
    }

    private static boolean hasCard(Store store, String bank, String city) {
        for (JsonElement e : store.array("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("yinhang").getAsString().equals(bank) && inCity(c, city)) return true;
        }
        return false;
    }

    static Object banks(Store store, String city) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.array("cardBanks")) {
            String name = e.getAsJsonObject().get("yinhang").getAsString();
            if (!e.getAsJsonObject().get("id").getAsString().equals("0") && hasCard(store, name, city))
                list.add(map("yinhang", name, "title", name));
        }
        return rows(list);
    }

    static Object titles(JsonArray items) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : items)
            list.add(map("title", e.isJsonObject() ? e.getAsJsonObject().get("title").getAsString() : e.getAsString()));
        return rows(list);
    }

    /** getxinyongkalist: empty filters match all; pageid counts from 0. */
    static Object list(Store store, Req req) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.array("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (!inCity(c, req.p("cityName"))) continue;
            if (!req.p("yinhang").isEmpty() && !c.get("yinhang").getAsString().equals(req.p("yinhang"))) continue;
            if (!req.p("zhuti").isEmpty() && !c.get("zhuti").getAsString().equals(req.p("zhuti"))) continue;
            if (!req.p("dengji").isEmpty() && !c.get("dengji").getAsString().equals(req.p("dengji"))) continue;
            JsonObject row = AppApi.withBase(c, req.base).getAsJsonObject();
            row.remove("cities");
            list.add(row);
        }
        int page = Math.max(0, AppApi.num(req.p("pageid")));
        return rows(new ArrayList<>(list.subList(Math.min(list.size(), page * PAGE), Math.min(list.size(), (page + 1) * PAGE))));
    }
}
