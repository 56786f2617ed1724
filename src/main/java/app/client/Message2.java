/*
 * Immutable outgoing message that exposes its fields through the Sendable interface. The
 * constructor resolves nullable Boolean flags to defaults and a null params map to an empty one,
 * and stores the rest as given. writeTo sends the body bytes to a sink, while findFilter and
 * getEntries derive values from the codec and the session. equals, hashCode and toString all cover
 * the same twelve fields.
 */
package app.client;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import codec.Codec;
import format.Reader;
import signing.Certificate;
import app.errors.Entry;
import transport.Callback2;
import transport.HeaderEncoder;
import transport.OutputSink;
import transport.Request2;
import transport.Sendable;

public final
class Message2 implements Sendable
{

	public final boolean tertiary;


	public final boolean strict;


	public final boolean primary;


	/**
	 * Held by reference, not copied, so a caller that keeps the array can still change the bytes
	 * after construction.
	 */
	public final byte[] body;


	public final String label;


	/**
	 * Never null once constructed; an absent map becomes an immutable empty map.
	 */
	public final Map params;


	public final HeaderEncoder metadata;

	public final Codec codec;

	public final CryptoContext session;

	public final boolean verbose;

	public final String header;

	public final boolean secondary;


	static String labelBeforePrimary;

	static String labelBeforeSecondary;

	static String labelBeforeTertiary;

	static String labelBeforeLabel;

	static String labelBeforeStrict;

	static String labelBeforeMetadata;

	static String labelBeforeCodec;

	static String labelBeforeHeader;

	static String labelBeforeParams;

	static String labelBeforeVerbose;

	static String labelBeforeSession;

	static String labelBeforeBody;

	/**
	 * Sets every label from PendingKeySet.decodeString; true makes it run all the assignments
	 * twice through a nested call with false.
	 */
	public static void initStrings(boolean value)
	{
		if(value)
		{
			initStrings(false);
		}
		String src = "";

		labelBeforePrimary = PendingKeySet.decodeString(src);

		String src1 = "";

		labelBeforeSecondary = PendingKeySet.decodeString(src1);

		String src2 = "";

		labelBeforeTertiary = PendingKeySet.decodeString(src2);

		String src3 = "";

		labelBeforeLabel = PendingKeySet.decodeString(src3);

		String src4 = "";

		labelBeforeStrict = PendingKeySet.decodeString(src4);

		String src5 = "";

		labelBeforeMetadata = PendingKeySet.decodeString(src5);

		String src6 = "";

		labelBeforeCodec = PendingKeySet.decodeString(src6);

		String src7 = "";

		labelBeforeHeader = PendingKeySet.decodeString(src7);

		String src8 = "";

		labelBeforeParams = PendingKeySet.decodeString(src8);

		String src9 = "";

		labelBeforeVerbose = PendingKeySet.decodeString(src9);

		String src10 = "";

		labelBeforeSession = PendingKeySet.decodeString(src10);

		String src11 = "";

		labelBeforeBody = PendingKeySet.decodeString(src11);
	}

	static
	{
		initStrings(false);
	}

	/**
	 * Boolean object parameters let a caller leave a flag unset, while strict and verbose are
	 * primitives and must always be given.
	 */
	public Message2(
			Boolean primary,
			Boolean secondary,
			Boolean tertiary, 
			String header,
			HeaderEncoder metadata,
			Codec codec,
			byte[] body,
			String label,
			CryptoContext session,
			Map params,
			boolean strict,
			boolean verbose)
	{
		super();
		// unset flags fall back to: primary true, secondary true, tertiary false
		this.primary = primary != null? primary.booleanValue(): true;
		this.secondary = secondary != null? secondary.booleanValue(): true;
		this.tertiary = tertiary != null? tertiary.booleanValue(): false;
		this.header = header;
		this.metadata = metadata;
		this.codec = codec;
		this.body = body;
		this.label = label;
		this.session = session;
		this.strict = strict;
		this.verbose = verbose;
		this.params = params != null? params: Collections.<Object,
			Object	> emptyMap();
	}

	/**
	 * Writes the whole body and then closes the sink. With a null body it returns at once, writing
	 * nothing and leaving the sink open.
	 */
	@Override
	public void writeTo(OutputSink sink) throws IOException
	{

		if(this.body==null)
		{
			return;
		}

		sink.write(this.body, 0, this.body.length);
		sink.close();
		return;
	}

	/**
	 * Returns the codec only when there is no request and writeOnly is true; any other combination
	 * gives null.
	 */
	@Override
	public Codec findFilter(Request2 request, boolean readOnly, boolean writeOnly)
	{
		Codec a = request == null && writeOnly? this.codec: null;
		return a;
	}

	@Override
	public String getHeader()
	{
		return this.header;
	}

	@Override
	public boolean isVerbose()
	{
		return this.verbose;
	}

	@Override
	public boolean isStrict()
	{
		return this.strict;
	}

	@Override
	public String getLabel()
	{
		return this.label;
	}

	/**
	 * Two messages are equal when all twelve fields match: booleans by value, the body by byte
	 * content through Arrays.equals, and every other field by its own equals, with two nulls
	 * counting as equal. Anything that is not a Message2 yields false. hashCode reads the same
	 * fields, so the two stay consistent.
	 */
	@Override
	public boolean equals(Object other)
	{
       if (other == this) {
return true;
}

		boolean result;
result=false;
		if ((other instanceof Message2)) {
			Message2 that45;
			that45 = (Message2) other;

		if (this.primary != that45.primary) {
return false;
}
		if (this.secondary != that45.secondary) {
return false;
}
			boolean b;
			b=this.tertiary;
			boolean noSwitch;
			noSwitch=b!=that45.tertiary;

			if(noSwitch)
			{
				return false;
			}
		if (this.strict != that45.strict) {
return false;
}
		if (this.verbose != that45.verbose) {
return false;
}
			String a;
			a=this.label;
			boolean noSwitch2;
			noSwitch2=a==null;
			// Calls equals only when this side is non-null; otherwise equality means the other
			// side is null too. The same pattern repeats for each object field below.
			if(!noSwitch2)
			{
				a = this.label;
				String b7;
				b7 = that45.label;
			boolean local;
			local = a.equals(b7);
				noSwitch2=!local;
			}
			else
			{
				noSwitch2=that45.label!=null;
			}
			if(noSwitch2)
			{
				return false;
			}
			HeaderEncoder c;
			c = this.metadata;
			boolean noSwitch3;
			noSwitch3=c==null;
			if(!noSwitch3)
			{
				c = this.metadata;
				HeaderEncoder d;
				d = that45.metadata;
			boolean local4;
			local4 = c.equals(d);
				noSwitch3=!local4;
			}
			else
			{
				noSwitch3=that45.metadata!=null;
			}
			if(noSwitch3)
			{
				return false;
			}
			String e;
			boolean noSwitch5;
			e=this.header;
			noSwitch5=e==null;
			if(!noSwitch5)
			{
				e = this.header;
				String f8;
				f8 = that45.header;
			boolean local9;
			local9 = e.equals(f8);
				noSwitch5=!local9;
			}
			else
			{
				noSwitch5=that45.header!=null;
			}
			if(noSwitch5)
			{
				return false;
			}
			Codec g;
			boolean noSwitch10;
			g=this.codec;
			noSwitch10=g==null;
			if(!noSwitch10)
			{
				g = this.codec;
				Codec h;
				h = that45.codec;
			boolean local12;
			local12 = g.equals(h);
				noSwitch10=!local12;
			}
			else
			{
				noSwitch10=that45.codec!=null;
			}
			if(noSwitch10)
			{
				return false;
			}
			byte[] j;
			j = this.body;
			byte[] k;
			k = that45.body;
		boolean arrayEquals;
		arrayEquals = Arrays.equals(j, k);

			if(!arrayEquals)
			{
				return false;
			}
			CryptoContext l;
			boolean noSwitch15;
			l=this.session;
			noSwitch15=l==null;
			if(!noSwitch15)
			{
				l = this.session;
				CryptoContext m;
				m = that45.session;
			boolean local17;
			local17 = l.equals(m);
				noSwitch15=!local17;
			}
			else
			{
				noSwitch15=that45.session!=null;
			}
			if(noSwitch15)
			{
				return false;
			}
			Map n;
			boolean noSwitch18;
			n=this.params;
			noSwitch18=n==null;
			if(!noSwitch18)
			{
				n = this.params;
				Map o;
				o = that45.params;
			boolean local20;
			local20 = n.equals(o);
				noSwitch18=!local20;
			}
			else
			{
				noSwitch18=that45.params!=null;
			}
			if(noSwitch18)
			{
				return false;
			}
			result=true;
		} 
		return result;
	}

	@Override
	public boolean isSecondary()

	{
		return secondary;
	}

	@Override
	public Certificate getSession()
	{
		return null;
	}

	@Override
	public boolean isRetryable()
	{
		return false;
	}

	@Override
	public boolean isPrimary()
	{
		return primary;
	}

	@Override
	public boolean isTertiary()
	{
		return tertiary;
	}

	@Override
	public void readBody(Reader reader, InputStream stream) {
	}

	@Override
	public void handle(Callback2 callback, boolean aborted)
	{

	}


	@Override
	public HeaderEncoder getContext()
	{
		return this.metadata;
	}


	@Override
	public Map getParams()
	{
		return this.params;
	}

	/**
	 * Requires session to be a non-null MslClientBase: the cast throws ClassCastException for any
	 * other type, and a null session throws NullPointerException when getSessionStore is called.
	 * Returns an empty set when that store is null, else a one-element set holding it.
	 */
	@Override
	public Set getEntries()
	{
		MslClientBase a;

		a = (MslClientBase) this.session;
		int size2;
		Entry b2;
		b2 = a.getSessionStore();
		if(b2==null)
		{
			size2 = 0;
		}
		else
		{
			size2 = 1;
		}
		// Both branches keep size2 as it is, so it stays 0 or 1 from the null check above.
		if(size2!=0)
		{
			size2 = 1;
		}
		else
		{
			size2 = 0;
		}
		if(size2==0)
		{
			Set set;
			set = Collections.<Object> emptySet();
			return set;
		}
		else
		{
			Set set2;
			set2 = Collections.<Object> singleton(
				b2
			);
			return set2;
		}
	}

	/**
	 * Starts at 1 and for each field multiplies by 59 and adds that field's part: 79 for a true
	 * flag, 97 for a false one, 43 for a null object, and the content hash for the body. With
	 * primary true the first step gives 1 * 59 + 79 = 138, and secondary true then gives 138 * 59
	 * + 79 = 8221. Overflow wraps in int arithmetic.
	 */
	@Override
	public int hashCode()
	{
		int start;
		start=1;
		int prime;
		prime=59;
		int result;
		result=start;
		boolean b;
		b=this.primary;
		int c;
		int where;
		where=79;
		c=b?where:97;
		result=result*prime+c;
		boolean d;
		d=this.secondary;
		int f;
		f=d?where:97;
		result=result*prime+f;
		boolean g;
		g=this.tertiary;
		int h;
		h=g?where:97;
		result=result*prime+h;
		boolean j;
		j=this.strict;
		int k;
		k=j?where:97;
		result=result*prime+k;
		boolean l;
		l=this.verbose;
		// where still holds 79 here, so verbose false switches it to 97 and verbose true keeps the
		// 79 used for the flags above.
		if(!l)
		{
			where=97;
		}
		result*=prime;
		result+=where;
		String n;
		int o;
		n=this.label;
		o=n==null?43:n.hashCode();
		result=result*prime+o;
		HeaderEncoder p;
		p=this.metadata;
		p=this.metadata;
		result=result*prime+(p==null?43:p.hashCode());
		String r;
		int s;
		r=this.header;
		s=r==null?43:r.hashCode();
		result=result*prime+s;
		Codec u;
		u=this.codec;
		int v;
		v=u==null?43:u.hashCode();

		result*=prime;
		result+=v;

		byte[] w;
		w=this.body;
		int x;
		// Arrays.hashCode gives 0 for a null body, matching Arrays.equals treating two null bodies
		// as equal.
		x=java.util.Arrays.hashCode(w);
		result=result*prime+x;
		CryptoContext y;
		y=this.session;
		y=this.session;
		result=result*prime+(y==null?43:y.hashCode());
		Map z;
		z=this.params;
		int a2;
		a2=z==null?43:z.hashCode();
		result=result*prime+a2;
		return result;
	}

	/**
	 * Prints each field behind its label, rendering the body's bytes through Arrays.toString
	 * rather than the array identity.
	 */
	@Override
	public String toString()
	{
		StringBuilder builder;
		builder = new StringBuilder(
			labelBeforePrimary
		);
		builder.append(this.primary);
		builder.append(labelBeforeSecondary);
		builder.append(this.secondary);
		builder.append(labelBeforeTertiary);
		builder.append(this.tertiary);
		builder.append(labelBeforeStrict);
		builder.append(this.strict);
		builder.append(labelBeforeVerbose);
		builder.append(this.verbose);
		builder.append(labelBeforeLabel);
		builder.append(this.label);
		builder.append(labelBeforeMetadata);
		builder.append(this.metadata);
		builder.append(labelBeforeHeader);
		builder.append(this.header);
		builder.append(labelBeforeCodec);
		builder.append(this.codec);
		builder.append(labelBeforeBody);
		builder.append(Arrays.toString(this.body));
		builder.append(labelBeforeSession);
		builder.append(this.session);
		builder.append(labelBeforeParams);
		builder.append(this.params);
		builder.append("");

		String value;
		value = builder.toString();
		return value;
	}

}
