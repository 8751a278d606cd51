/*
 * Stand-in for the app's backend: one line of the route table, "MATCH OP [ARG] [option=value ...]".
 * MATCH is "script.php?action=name" (any host), "script.php" (any action of it), or a path pattern
 * such as "/xingcheng/{id}.json" whose {names} become request parameters, optionally with a host
 * before it ("static.fanapp.example/index/{file}.json"). See Routes for the operations.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Route {

    public final String source;
    public final String op;
    public final String arg;
    public final Map<String, String> options = new LinkedHashMap<>();
    private final String script;
    private final String action;
    private final String host;
    private final Pattern pathPattern;
    private final List<String> names = new ArrayList<>();

    Route(String source, String line) {
        this.source = source;
        String[] words = line.trim().split("\\s+");
        String match = words[0];
        op = words.length > 1 ? words[1] : "";
        int first = 2;
        String argument = null;
        if (words.length > 2 && !words[2].contains("=")) {
            argument = words[2];
            first = 3;
        }
        arg = argument;
        for (int i = first; i < words.length; i++) {
            int eq = words[i].indexOf('=');
            if (eq > 0) {
                options.put(words[i].substring(0, eq), words[i].substring(eq + 1));
            }
        }
        int q = match.indexOf("?action=");
        String path = q < 0 ? match : match.substring(0, q);
        action = q < 0 ? null : match.substring(q + 8);
        String h = null;
        if (!path.startsWith("/") && path.indexOf('/') > 0) {
            h = path.substring(0, path.indexOf('/'));
            path = path.substring(path.indexOf('/'));
        }
        host = h;
        if (path.startsWith("/")) {
            script = null;
            StringBuilder regex = new StringBuilder();
            Matcher m = Pattern.compile("\\{([A-Za-z0-9_]+)\\}").matcher(path);
            int at = 0;
            while (m.find()) {
                // The {name} groups can't cross '/', and matches() needs the whole path, so
                // "/xingcheng/{id}.json" gives id=42 for "/xingcheng/42.json".
                regex.append(Pattern.quote(path.substring(at, m.start()))).append("([^/]*?)");
                names.add(m.group(1));
                at = m.end();
            }
            regex.append(Pattern.quote(path.substring(at)));
            pathPattern = Pattern.compile(regex.toString());
        } else {
            script = path;
            pathPattern = null;
        }
    }

    /** True for a route that names an action or a whole path (tried before "any action" routes). */
    boolean specific() {
        return action != null || pathPattern != null;
    }

    boolean matches(Request request) {
        if (host != null && !host.equalsIgnoreCase(request.host)) {
            return false;
        }
        if (pathPattern != null) {
            Matcher m = pathPattern.matcher(request.path);
            if (!m.matches()) {
                return false;
            }
            for (int i = 0; i < names.size(); i++) {
                // Captured names go into the request's params even if the action check below then
                // fails.
                request.params.put(names.get(i), m.group(i + 1));
            }
        } else if (!request.path.endsWith("/" + script) && !request.path.equals(script)) {
            return false;
        }
        return action == null || action.equals(request.param("action"));
    }

    public String option(String name) {
        return options.get(name);
    }

    public String option(String name, String fallback) {
        String value = options.get(name);
        return value == null ? fallback : value;
    }

    @Override
    public String toString() {
        return source;
    }
}
