// Stand-in for Minecraft: a button that cycles through its values when pressed, shows
// "label: value" and tells its callback the new value.
package net.minecraft;

import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends Widget {
    private final List<T> values;
    private final Function<T, class_2561> valueText;
    private final class_2561 label;
    private final UpdateCallback<T> callback;
    private int index;

    private class_5676(int x, int y, int width, int height, class_2561 label, Builder<T> builder,
            UpdateCallback<T> callback) {
        super(x, y, width, height, label);
        this.values = builder.values;
        this.valueText = builder.valueText;
        this.label = label;
        this.callback = callback;
        this.index = Math.max(0, values.indexOf(builder.initial));
        showValue();
    }

    /** A builder cycling between true and false, shown as on and off. */
    public static Builder<Boolean> method_32607(class_2561 on, class_2561 off) {
        return new Builder<>(List.of(true, false), value -> value ? on : off);
    }

    /**
     * Always steps forward, while Minecraft's cycling button steps back when Shift is held.
     */
    @Override
    public void onPress() {
        index = (index + 1) % values.size();
        showValue();
        callback.onValueChange(this, values.get(index));
    }

    private void showValue() {
        method_25355(class_2561.method_43470(label.getString() + ": " + valueText.apply(values.get(index)).getString()));
    }

    @FunctionalInterface
    public interface UpdateCallback<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    public static class Builder<T> {
        private final List<T> values;
        private final Function<T, class_2561> valueText;
        private T initial;

        private Builder(List<T> values, Function<T, class_2561> valueText) {
            this.values = values;
            this.valueText = valueText;
            this.initial = values.get(0);
        }

        public Builder<T> method_32619(T initial) {
            this.initial = initial;
            return this;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 label,
                UpdateCallback<T> callback) {
            return new class_5676<>(x, y, width, height, label, this, callback);
        }
    }
}
