// Stand-in for the OAID (advertising id) library (not served by any registry): the result callback.
package sdk.oaid;

public interface OaidCallback {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
