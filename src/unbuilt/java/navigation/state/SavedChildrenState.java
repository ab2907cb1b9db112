/*
 * Serializable record of a navigation state plus a list of per-child states, with its own
 * kotlinx.serialization serializer. Serializing writes the two elements in index order.
 * Deserializing reads them either sequentially or by reported index and records which were read in
 * a bit mask. The mask-checking constructor uses that mask to reject data missing either field.
 * The descriptor registers a fixed serial name with two required elements, navState and
 * childState.
 */
package navigation.state;

import app.zip.NavState;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
final class SavedChildrenState {

	/**
	 * Singleton serializer; INSTANCE and the descriptor are both set in its static initializer.
	 */
	public static final class SavedChildrenSerializer implements GeneratedSerializer {

		public static final SavedChildrenSerializer INSTANCE;
		private static final SerialDescriptor descriptor;

		private SavedChildrenSerializer() {
		}

		@Override
		public SavedChildrenState deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor = this.getDescriptor();
			CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
			KSerializer[] serializers = SavedChildrenState.getSerializers();
			NavState navState = null;
			List childState = null;
			int seen = 0;
			// In sequential mode the decoder delivers elements in declaration order, so both are
			// read directly and the mask is set to 3, binary 11.
			if(compositeDecoder.decodeSequentially()) {
				navState = (NavState)compositeDecoder.decodeSerializableElement(descriptor, 0, NavState.Companion.INSTANCE, null);
				childState = (List)compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1], null);
				seen = 3;
			}
			else {
				// Read elements in whatever order the decoder reports them until it signals the end.
				int reading = 1;
				while(reading != 0) {
					int index = compositeDecoder.decodeElementIndex(descriptor);
					// -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
					if(index == -1) {
						reading = 0;
					}
					else if(index == 0) {
						// The earlier value is passed in, so a repeated index decodes against it;
						// bit 0 records that navState was seen.
						navState = (NavState)compositeDecoder.decodeSerializableElement(descriptor, 0, NavState.Companion.INSTANCE, navState);
						seen |= 1;
					}
					else if(index != 1) {
						// Only indexes 0 and 1 exist in the descriptor, so any other index fails
						// decoding.
						throw new UnknownFieldException(index);
					}
					else {
						childState = (List)compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1], childState);
						seen |= 2;
					}
				}
			}

			compositeDecoder.endStructure(descriptor);
			// For example, if only navState was read, seen is 1, and the constructor throws a
			// missing-field error for childState.
			return new SavedChildrenState(seen, navState, childState, null);
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return SavedChildrenSerializer.descriptor;
		}

		public final void serialize(Encoder encoder, SavedChildrenState value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor = this.getDescriptor();
			CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
			SavedChildrenState.writeSelf(value, compositeEncoder, descriptor);
			compositeEncoder.endStructure(descriptor);
		}

		@Override
		public void serialize(Encoder encoder, Object value) {
			this.serialize(encoder, (SavedChildrenState)value);
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
		}

		@Override
		public KSerializer[] childSerializers() {
			// Order must match descriptor indexes: NavState's serializer at 0, the list serializer
			// at 1.
			return new KSerializer[]{NavState.Companion.INSTANCE, SavedChildrenState.getSerializers()[1]};
		}

		static {
			INSTANCE = new SavedChildrenSerializer();
			// The element count 2 must equal the number of addElement calls that follow.
			PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.arkivanov.decompose.router.children.SavedState", INSTANCE, 2);
			// false marks the element as required, not optional.
			serialDescriptor.addElement("navState", false);
			serialDescriptor.addElement("childState", false);
			descriptor = serialDescriptor;
		}
	}

	public static final class Companion {
		private Companion() {

		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final KSerializer serializer() {
			return SavedChildrenSerializer.INSTANCE;
		}
	}

	public static final Companion Companion;
	private final NavState navState;
	private final List childState;
	private static final KSerializer[] serializers;

	static {
		Companion = new Companion(null);
		// Slot 0 is null because navState is always serialized with NavState.Companion.INSTANCE
		// directly. Slot 1 serializes a list whose entries may be null.
		serializers = new KSerializer[]{null, new ArrayListSerializer(BuiltinSerializersKt.getNullable(NavState.Companion.INSTANCE))};
	}

	/**
	 * For example, seen = 2 gives 2 & 3 = 2, not 3, so construction throws, reporting navState as
	 * missing.
	 */
	public SavedChildrenState(int seen, NavState navState, List childState, SerializationConstructorMarker marker) {
		// Both fields are required; bits 0 and 1 mark which ones were read.
		if((seen & 3) != 3) {
			PluginExceptionsKt.throwMissingFieldException(seen, 3, SavedChildrenState.SavedChildrenSerializer.INSTANCE.getDescriptor());
		}

		this.navState = navState;
		this.childState = childState;
	}

	/**
	 * Rejects a null navState or list, though the list's entries may still be null.
	 */
	public SavedChildrenState(NavState navState, List childState) {
		Intrinsics.checkNotNullParameter(navState, "navState");
		Intrinsics.checkNotNullParameter(childState, "childState");
		this.navState = navState;
		this.childState = childState;
	}

	public static final KSerializer[] getSerializers() {
		return SavedChildrenState.serializers;
	}

	/**
	 * Writes navState at index 0 and then childState at index 1, matching the descriptor's element
	 * order.
	 */
	public static final void writeSelf(SavedChildrenState savedChildrenState, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
		KSerializer[] serializers = SavedChildrenState.serializers;
		compositeEncoder.encodeSerializableElement(serialDescriptor, 0, NavState.Companion.INSTANCE, savedChildrenState.navState);
		compositeEncoder.encodeSerializableElement(serialDescriptor, 1, serializers[1], savedChildrenState.childState);
	}

	public final List getChildState() {
		return this.childState;
	}

	public final NavState getNavState() {
		return this.navState;
	}
}
