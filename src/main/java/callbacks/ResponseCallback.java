package callbacks;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.NORRITIA.R;

import java.io.IOException;

import bindings.MenuFragmentBinding;
import networking.Callback;

/**
 * A menu fragment's reply: the progress bar goes; a failure is reported in a Toast.
 */
public class ResponseCallback implements Callback {
    private final ProgressBar progressBar;

    public ResponseCallback(MenuFragmentBinding binding) {
        // Only the progress bar is kept, taken at construction; a binding replaced later is not
        // seen.
        this.progressBar = binding.progressBar;
    }

    @Override
    public void onResponse(String body) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(IOException error) {
        progressBar.setVisibility(View.GONE);
        // The view's own Context, which stays usable after the user has moved to another menu.
        Context context = progressBar.getContext();
        // The error's message fills the string's argument, for example "HTTP 401" for a refused
        // token.
        Toast.makeText(context, context.getString(R.string.menu_load_failed, error.getMessage()),
                Toast.LENGTH_LONG).show();
    }
}
