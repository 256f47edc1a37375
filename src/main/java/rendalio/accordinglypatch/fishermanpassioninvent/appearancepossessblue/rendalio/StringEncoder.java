/*
 * Firebase value encoder that writes a String value unchanged into the encoding context.
 */
package rendalio.accordinglypatch.fishermanpassioninvent.appearancepossessblue.rendalio;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class StringEncoder implements ValueEncoder {
    public static final StringEncoder INSTANCE = new StringEncoder();

    /**
     * Casts the value to String and the context to ValueEncoderContext, so either of another type
     * throws ClassCastException; an IOException from add propagates.
     */
    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object context) throws IOException {
        ((ValueEncoderContext) context).add((String) value);
    }
}
