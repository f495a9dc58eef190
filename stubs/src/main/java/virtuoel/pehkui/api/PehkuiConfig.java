// Stand-in for Pehkui's configuration: the client's minimum camera depth entry, readable and writable.
package virtuoel.pehkui.api;

import com.calrivan.scalespellbook.scale.CameraDepthMath;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class PehkuiConfig {
    public static final Client CLIENT = new Client();

    private PehkuiConfig() {
    }

    public static final class Client {
        /**
         * The value is held only in memory here, while Pehkui reads it from and saves it to its
         * config file.
         */
        public final Supplier<Double> minimumCameraDepth = new Entry(CameraDepthMath.PEHKUI_DEFAULT_MINIMUM);
    }

    public static final class Entry implements Supplier<Double>, Consumer<Double> {
        private double value;

        Entry(double value) {
            this.value = value;
        }

        @Override
        public Double get() {
            return value;
        }

        @Override
        public void accept(Double value) {
            this.value = value;
        }
    }
}
