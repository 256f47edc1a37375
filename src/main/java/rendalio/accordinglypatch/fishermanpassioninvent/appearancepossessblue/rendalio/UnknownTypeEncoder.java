/*
 * Firebase object encoder that rejects every value by throwing an EncodingException that names the
 * value's class.
 */
package rendalio.accordinglypatch.fishermanpassioninvent.appearancepossessblue.rendalio;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class UnknownTypeEncoder implements ObjectEncoder {
    public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object context) {
        // For example, a java.util.UUID value gives "Couldn't find encoder for type
        // java.util.UUID"; a null value throws NullPointerException instead.
        Class<?> cls = value.getClass();
        throw new EncodingException("Couldn't find encoder for type " + cls.getCanonicalName());
    }
}
