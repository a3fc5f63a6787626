// Stand-in for lib.common.app.config.Constants (an app library not served by any registry): the
// one value SkinInfo reads.
package lib.common.app.config;

public class Constants {
    public static int value = 0;
}
