/*
 * Firebase value encoder that writes a Boolean into the encoding context as a boolean value.
 */
package rendalio.accordinglypatch.fishermanpassioninvent.appearancepossessblue.rendalio;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class BooleanEncoder implements ValueEncoder {
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    /**
     * Casts and unboxes the value, so null throws NullPointerException and a non-Boolean throws
     * ClassCastException.
     */
    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object context) throws IOException {
        ((ValueEncoderContext) context).add(((Boolean) value).booleanValue());
    }
}
