package unnamed;

import com.google.android.material.color.utilities.Hct;

/** Stand-in for a Material colour scheme's function of the source colour. */
public interface ScoreFunction {
    double evaluate(Hct input);
}
