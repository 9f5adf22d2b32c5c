/*
 * post uses postValue, so it may be called from any thread. If several posts arrive before the
 * main thread runs, observers get only the last one.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Results handed to the main thread's observers. */
public class ResultStream extends MutableLiveData<ResultBox> {

    public void post(ResultBox result) {
        postValue(result);
    }
}
