// Stand-in for a resource loader (library internal); no behaviour beyond what its callers need.
package resolvers;

import org.json.JSONObject;

public interface ResourceResolver {
    templates.ResolvedItem get(String uri);

    templates.ResolvedItem resolve(String uri, JSONObject object);
}
