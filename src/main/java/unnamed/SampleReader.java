/*
 * Declares five operations that each take a scope, a child and a number; four return an int and
 * one a LayoutResult.
 */
package unnamed;

public interface SampleReader extends ModifierPart {
    int readData(IntrinsicScope scope, MeasurableChild child, int value);

    LayoutResult seekFrames(LayoutScope scope, MeasurableChild child, long value);

    int skipData(IntrinsicScope scope, MeasurableChild child, int value);

    int readSample(IntrinsicScope scope, MeasurableChild child, int value);

    int peekData(IntrinsicScope scope, MeasurableChild child, int value);
}
