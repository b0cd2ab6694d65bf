/*
 * Writes a received string into one label of the BabyInfoCallback owner's binding, picked by kind:
 * 0 labelThree, 1 labelSeven, 2 labelThirteen, any other value labelNineteen. andThen delegates to
 * the interface default in every branch, so a chain runs this write first and then the next
 * consumer.
 */
package app.welnotia.ui;

import java.util.function.Consumer;

/**
 * 将传入的文本写入对应的标签
 */
public final class TextConsumer implements Consumer {
    /**
     * Fixed at construction; the same kind governs every accept call on this instance.
     */
    public final int kind;
    public final BabyInfoCallback callback;

    public TextConsumer(BabyInfoCallback orderInfoCallback, int i) {
        this.kind = i;
        this.callback = orderInfoCallback;
    }

    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            case 2:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {

        // obj is cast to String, so any other type throws ClassCastException; null passes the cast
        // and is handed to setText.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                this.callback.getClass();
                this.callback.owner.binding.labelThree.setText(str);
                return;
            case 1:
                String str2 = (String) obj;
                this.callback.getClass();
                this.callback.owner.binding.labelSeven.setText(str2);
                return;
            case 2:
                String str3 = (String) obj;
                this.callback.getClass();
                this.callback.owner.binding.labelThirteen.setText(str3);
                return;
            default:
                String str4 = (String) obj;
                this.callback.getClass();
                this.callback.owner.binding.labelNineteen.setText(str4);
                return;
        }
    }
}
