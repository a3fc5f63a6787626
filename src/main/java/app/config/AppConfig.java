package app.config;

/**
 * App-wide settings. The server that every base URL named in the code points at is the system
 * property "kuai.server" (for example http://127.0.0.1:8080): it replaces the scheme, host and
 * port of the fixed address and keeps its path.
 */
public class AppConfig {
    public static String baseUrl(String fixedUrl) {
        String server = System.getProperty("kuai.server");
        if (server == null || server.isEmpty()) {
            return fixedUrl;
        }
        int hostEnd = fixedUrl.indexOf('/', fixedUrl.indexOf("://") + 3);
        return server.replaceAll("/+$", "") + (hostEnd < 0 ? "/" : fixedUrl.substring(hostEnd));
    }
}
