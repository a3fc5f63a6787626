/*
 * Always prints a fixed placeholder text, whatever T is; the class holds no fields.
 */
package app.network.service;

public class ApiResponse<T> {

    @Override
    public String toString() {
        return "Response{code=0, msg='null', data=null}";
    }
}
