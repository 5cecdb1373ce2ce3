// Stand-in for the shrunk name of androidx.lifecycle's MutableLiveData (z): the real class, f = postValue.
package androidx.lifecycle;

public class z_2 extends MutableLiveData<Object> {
    public void f(Object value) {
        postValue(value);
    }
}
