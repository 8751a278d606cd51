/*
 * Runs single route lines straight through Routes.run against an in-memory Store of four stars.
 * The first test covers filtering, descending sort, paging, search and the wrap key. The second
 * shows follow and unfollow writes changing a star's fans and the next mine list.
 */
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The route table's generic operations: what the app's list and write requests rest on. */
public class RoutesTest {

    private final Store store = Store.fromJson("{\"stars\":["
            + "{\"_id\":\"1\",\"name\":\"Ann\",\"region\":\"korea\",\"fans\":5},"
            + "{\"_id\":\"2\",\"name\":\"Bo\",\"region\":\"korea\",\"fans\":9},"
            + "{\"_id\":\"3\",\"name\":\"Cy\",\"region\":\"china\",\"fans\":7},"
            + "{\"_id\":\"4\",\"name\":\"Anna\",\"region\":\"korea\",\"fans\":1}]}");

    /**
     * Builds a GET for /api.php with the query, runs the route line on it and parses the reply as
     * a JSON object; a null user means the caller is not signed in.
     */
    private JsonObject call(String line, String query, String user) {
        Request request = new Request("GET", "data.example", "/api.php?" + query);
        request.userId = user;
        return JsonParser.parseString(Routes.run(new Route("test", line), request, store).text()).getAsJsonObject();
    }

    @Test
    public void listFiltersSortsPagesAndWraps() {
        String route = "api.php?action=l list stars filter=region sort=-fans";
        // Korea keeps Ann 5, Bo 9 and Anna 1, so allcount is 3; sorted by fans descending this
        // gives Bo, Ann, Anna, and page 2 of size 2 holds only Anna.
        JsonObject page2 = call(route, "action=l&region=korea&page=2&count=2", null);
        assertEquals(3, page2.get("allcount").getAsInt());
        assertEquals(1, page2.getAsJsonArray("list").size());
        assertEquals("Anna", page2.getAsJsonArray("list").get(0).getAsJsonObject().get("name").getAsString());
        // without a page size the first page held them all, so a next page repeats none
        assertEquals(0, call(route, "action=l&region=korea&page=2", null).getAsJsonArray("list").size());
        JsonObject found = call("api.php?action=s list stars search=q:name wrap=data", "action=s&q=ann", null);
        // Searching name for ann matches both Ann and Anna, and wrap=data puts them under data
        // instead of list.
        assertEquals(2, found.getAsJsonArray("data").size());
    }

    @Test
    public void relationWritesChangeTheNextRead() {
        String follow = "api.php?action=f on follows key=starid counter=stars.fans:starid";
        assertEquals(10115, call(follow, "action=f&starid=3", null).get("error_code").getAsInt());
        call(follow, "action=f&starid=3", "u1");
        // The same follow sent twice moves Cy's fans only from 7 to 8, so a repeated follow is not
        // counted again.
        call(follow, "action=f&starid=3", "u1");
        assertEquals("8", Store.text(store.find("stars", "_id", "3"), "fans"));
        JsonObject mine = call("api.php?action=m list follows mine=userid join=stars:starid", "action=m", "u1");
        assertEquals("Cy", mine.getAsJsonArray("list").get(0).getAsJsonObject().get("name").getAsString());
        call("api.php?action=u off follows key=starid counter=stars.fans:starid", "action=u&starid=3", "u1");
        assertEquals(0, call("api.php?action=m list follows mine=userid", "action=m", "u1").get("allcount").getAsInt());
        assertEquals("7", Store.text(store.find("stars", "_id", "3"), "fans"));
    }
}
