// Stand-in for Pehkui's ScaleEasings.
package virtuoel.pehkui.api;

import java.util.function.DoubleUnaryOperator;

public final class ScaleEasings {
    public static final DoubleUnaryOperator SINE_IN_OUT = progress -> -(Math.cos(Math.PI * progress) - 1.0) / 2.0;

    private ScaleEasings() {
    }
}
