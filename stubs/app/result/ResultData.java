// Stand-in for androidx ActivityResult.
package app.result;

import android.content.Intent;

public class ResultData {
    public int resultCode;
    public Intent data;
}
