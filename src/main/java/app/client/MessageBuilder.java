/*
 * Mutable, chainable builder for Message2: each setter stores one value and returns the builder,
 * and build passes the current values to the Message2 constructor. Boolean flags left unset stay
 * null so Message2 applies its own defaults, while strict and verbose start as false.
 */
package app.client;

import java.util.Arrays;
import java.util.Map;

import codec.Codec;
import app.crypto3.Handler2;
import transport.HeaderEncoder;

public class MessageBuilder {

	/**
	 * Null until setTertiary is called; the null is passed on rather than defaulted here.
	 */
	private Boolean tertiary;

	private Boolean primary;

	private String label;

	private CryptoContext session;

	private Codec codec;

	private HeaderEncoder metadata;

	private byte[] body;

	private Boolean secondary;

	private String header;

	private Map<String, Handler2> params;

	private boolean verbose;

	/**
	 * Primitive, so it is false until setStrict is called.
	 */
	private boolean strict;

	static String labelBeforeVerbose;

	static String labelBeforeBody;

	static String labelBeforeTertiary;

	static String labelBeforeMetadata;

	static String labelBeforeHeader;

	static String labelBeforeMap;

	static String labelBeforeCodec;

	static String labelBeforeLabel;

	static String labelBeforeSecondary;

	static String labelBeforeSession;

	static String labelBeforeStrict;

	static String labelBeforePrimary;

	/**
	 * Sets every label through PendingKeySet.decodeString; with true the nested call with false
	 * makes it do all assignments twice.
	 */
	public static void initStrings(boolean value)
	{
		if(value)
		{
		initStrings(false);
		}
		String src = "";

		labelBeforeVerbose = PendingKeySet.decodeString(src);

		String src1 = "";

		labelBeforeBody = PendingKeySet.decodeString(src1);

		String src2 = "";

		labelBeforeTertiary = PendingKeySet.decodeString(src2);

		String src3 = "";

		labelBeforeMetadata = PendingKeySet.decodeString(src3);

		String src4 = "";

		labelBeforeHeader = PendingKeySet.decodeString(src4);

		String src5 = "";

		labelBeforeMap = PendingKeySet.decodeString(src5);

		String src6 = "";

		labelBeforeCodec = PendingKeySet.decodeString(src6);

		String src7 = "";

		labelBeforeLabel = PendingKeySet.decodeString(src7);

		String src8 = "";

		labelBeforeSecondary = PendingKeySet.decodeString(src8);

		String src9 = "";

		labelBeforeSession = PendingKeySet.decodeString(src9);

		String src10 = "";

		labelBeforeStrict = PendingKeySet.decodeString(src10);

		String src11 = "";

		labelBeforePrimary = PendingKeySet.decodeString(src11);
	}

	/**
	 * Runs initStrings at class load so toString never reads unset labels.
	 */
	static
	{
		initStrings(false);
	}

	public MessageBuilder setCodec(Codec value)
	{
		this.codec = value;
		return this;
	}

	public MessageBuilder setTertiary(Boolean value)
	{
		this.tertiary = value;
		return this;
	}

	public MessageBuilder setLabel(String value)
	{
		this.label = value;
		return this;
	}

	public MessageBuilder setSession(CryptoContext value)
	{
		this.session = value;
		return this;
	}

	public MessageBuilder setMetadata(HeaderEncoder value)
	{
		this.metadata = value;
		return this;
	}

	public MessageBuilder setStrict(boolean value)
	{
		this.strict = value;
		return this;
	}

	/**
	 * Keeps the caller's array without copying, and the built Message2 keeps that same array, so
	 * changes to it after build show up in the message.
	 */
	public MessageBuilder setBody(byte[] value)
	{
		this.body = value;
		return this;
	}

	/**
	 * Creates a new Message2 on each call from the values at that moment, so the builder can be
	 * changed and built again; the body array and params map are shared, not copied.
	 */
	public Message2 build()
	{
		Message2 message;
		Boolean a;
		a = this.primary;
		Boolean b;
		b = this.secondary;
		Boolean c;
		c = this.tertiary;
		String d;
		d = this.label;
		HeaderEncoder e;
		e = this.metadata;
		Codec f;
		f = this.codec;
		byte[] g;
		g = this.body;
		String h;
		h = this.header;
		CryptoContext j;
		j = this.session;
		Map k;
		k = this.params;
		boolean l;
		l = this.strict;
		boolean m;
		m = this.verbose;

		message =
		new Message2(
			a,
			b,
			c,
			d,
			e,
			f,
			g,
			h,
			j,
			k,
			l,
			m
		);
		return message;
	}

	public MessageBuilder setVerbose(boolean value)
	{
		this.verbose = value;
		return this;
	}

	/**
	 * Prints the builder's fields behind their labels, with the body shown through
	 * Arrays.toString.
	 */
	@Override
	public String toString()
	{
		StringBuilder b;
		b = new StringBuilder(
			labelBeforePrimary
		);
		b.append(this.primary);
		b.append(labelBeforeSecondary);
		b.append(this.secondary);
		b.append(labelBeforeTertiary);
		b.append(this.tertiary);
		b.append(labelBeforeLabel);
		b.append(this.label);
		b.append(labelBeforeMetadata);
		b.append(this.metadata);
		b.append(labelBeforeCodec);
		b.append(this.codec);
		b.append(labelBeforeBody);
		b.append(Arrays.toString(this.body));
		b.append(labelBeforeHeader);
		b.append(this.header);
		b.append(labelBeforeSession);
		b.append(this.session);
		b.append(labelBeforeMap);
		b.append(this.params);
		b.append(labelBeforeStrict);
		b.append(this.strict);
		b.append(labelBeforeVerbose);
		b.append(this.verbose);
		b.append("");
		return b.toString();
	}


}
