/*
 * Collects settings for a Context2 through chainable setters and two map-merging put methods, then
 * freezes them in build. putValues and putFilters each keep a pair of parallel lists, one for keys
 * and one for values, that grow on every call. build zips each pair back into a read-only map
 * whose kind depends on its size, and hands those maps and the other fields to Context2. toString
 * prints every field behind a label that initStrings sets when the class loads.
 */
package app.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;

import filter.Filter;
import filter.FilterAction;
import format.Limits;
import format.Tag;
import app.crypto3.Handler2;
import listener.Listener;
import mapping.Key2;
import mapping.MessageError;
import mapping.Value;
import signing.Signer;

public class ClientBuilder
{


	/**
	 * Keys from every putValues call, in insertion order; entry i pairs with entry i of values.
	 * Stays null until the first putValues call.
	 */
	private ArrayList<Key2> keys;

	private ArrayList<Value> values;

	private DefaultOwners engine;

	private Random random;

	private Set<Tag> tags;

	private Limits limits;

	private MessageError policy;

	private Handler2 handler;

	private Signer signer;

	private Listener listener;

	private RsaKeyStore store;

	private EcKeyStore state;

	/**
	 * Filters from every putFilters call, kept index-aligned with filterValues and null until the
	 * first putFilters call.
	 */
	private ArrayList<Filter> filterKeys;

	private ArrayList<FilterAction> filterValues;

	static String labelBeforeEngine;

	static String labelBeforeRandom;

	static String labelBeforeKeys;

	static String labelBeforeStore;

	static String labelBeforeState;

	static String labelBeforeHandler;

	static String labelBeforeFilterValues;

	static String labelBeforeTags;

	static String labelBeforeListener;

	static String labelBeforePolicy;

	static String labelBeforeFilters;

	static String filtersNullMessage;

	static String labelBeforeValues;

	static String valuesNullMessage;

	static String labelBeforeDependencies;

	static String labelBeforeLimits;

	/**
	 * Sets every label and message by passing a source string through PendingKeySet.decodeString.
	 * With true it first runs itself with false, so all assignments happen twice and the second
	 * pass overwrites the first.
	 */
	public static void initStrings(boolean value)
	{
		if(value)
		{
		initStrings(false);
		}
		String src = "";

		labelBeforeEngine = PendingKeySet.decodeString(src);

		String src1 = "";

		labelBeforeRandom = PendingKeySet.decodeString(src1);

		String src2 = "";

		labelBeforeKeys = PendingKeySet.decodeString(src2);

		String src3 = "";

		labelBeforeStore = PendingKeySet.decodeString(src3);

		String src4 = "";

		labelBeforeState = PendingKeySet.decodeString(src4);

		String src5 = "";

		labelBeforeHandler = PendingKeySet.decodeString(src5);

		String src6 = "";

		labelBeforeFilterValues = PendingKeySet.decodeString(src6);

		String src7 = "";

		labelBeforeTags = PendingKeySet.decodeString(src7);

		String src8 = "";

		labelBeforeListener = PendingKeySet.decodeString(src8);

		String src9 = "";

		labelBeforePolicy = PendingKeySet.decodeString(src9);

		String src10 = "";

		labelBeforeFilters = PendingKeySet.decodeString(src10);

		String src11 = "";

		filtersNullMessage = PendingKeySet.decodeString(src11);

		String src12 = "";

		labelBeforeValues = PendingKeySet.decodeString(src12);

		String src13 = "";

		valuesNullMessage = PendingKeySet.decodeString(src13);

		String src14 = "";

		labelBeforeDependencies = PendingKeySet.decodeString(src14);

		String src15 = "";

		labelBeforeLimits = PendingKeySet.decodeString(src15);
	}

	/**
	 * Runs initStrings at class load so the labels and null-check messages are set before any
	 * method reads them.
	 */
	static
	{
		initStrings(false);
	}

	public ClientBuilder setListener(Listener value)
	{
		this.listener = value;
		return this;
	}


	/**
	 * Appends every entry of the map to keys and values in the map's iteration order, and earlier
	 * calls are kept, so calls accumulate. A key given in two calls is stored twice here and
	 * resolved in build. A null map throws NullPointerException with valuesNullMessage before
	 * anything changes.
	 */
	public ClientBuilder putValues(Map<? extends Key2, ? extends Value> value)
	{
		if(value==null)
		{
			throw new NullPointerException(valuesNullMessage);
		}
		if(this.keys==null)
		{
			ArrayList<Key2> list8;
			list8 = new ArrayList<Key2>();
			this.keys=list8;
		}
		if(this.values==null)
		{
			ArrayList<Value> list8;
			list8 = new ArrayList<Value>();
			this.values=list8;
		}
		Iterator<?> iter52;
		iter52=value.entrySet().iterator();
		while(iter52.hasNext())
		{
			Entry<?, ?> entry;
			entry=(Entry<?, ?>)iter52.next();
			Key2 a;
			a = (Key2) entry.getKey();
			// Adding key and value in the same pass keeps the two lists the same length, which
			// build relies on when it reads both by one index.
			this.keys.add(a);	
			Value b;
			b = (Value) entry.getValue();
			this.values.add(b);	
		}
		return this;
	}

	/**
	 * Stores the caller's set reference rather than a copy.
	 */
	public ClientBuilder setTags(Set<Tag> value)
	{
		this.tags = value;
		return this;
	}


	public ClientBuilder setPolicy(MessageError value)
	{
		this.policy = value;
		return this;
	}

	public ClientBuilder setLimits(Limits value)
	{
		this.limits = value;
		return this;
	}


	/**
	 * Same accumulation as putValues, for filters and their actions; a null map throws
	 * NullPointerException with filtersNullMessage.
	 */
	public ClientBuilder putFilters(
		Map<? extends Filter, ? extends FilterAction> value
	)
	{
		if(value==null)
		{
			throw new NullPointerException(filtersNullMessage);
		}
		if(this.filterKeys==null)
		{
			ArrayList<Filter> list8;
			list8 = new ArrayList<Filter>();
			this.filterKeys=list8;
		}
		if(this.filterValues==null)
		{
			ArrayList<FilterAction> list8;
			list8 = new ArrayList<FilterAction>();
			this.filterValues=list8;
		}
		Iterator<?> iter52;
		iter52=value.entrySet().iterator();
		while(iter52.hasNext())
		{
			Entry<?, ?> entry;
			entry=(Entry<?, ?>)iter52.next();
			Filter a;
			a = (Filter) entry.getKey();
			this.filterKeys.add(a);	
			FilterAction b;
			b = (FilterAction) entry.getValue();
			this.filterValues.add(b);	
		}
		return this;
	}

	/**
	 * Builds one map from keys and values and another from the filter lists. No entries gives an
	 * empty map, one gives a singleton map, and more give an unmodifiable LinkedHashMap that keeps
	 * insertion order. A key added twice keeps its first position but takes its last value.
	 */
	public Context2 build()
	{
		Map<Key2, Value> a;
		int size22;
		if (this.keys == null)
		{
			size22 = 0;
		}
		else
		{
			size22 = this.keys.size();
		}
		if(size22==0)
		{
			a = Collections.emptyMap();
		}
		else
		{
			if(size22!=1) {
				
			// capacity large enough to hold all entries without rehashing
			int size23;
			if(this.keys.size()<1073741824)
			{
				// For n entries this gives 1 + n + (n - 3) / 3 with integer division, e.g. 6
				// entries give 8 and 2 entries give 3, since (2 - 3) / 3 truncates to 0; at 2^30
				// entries or more the capacity is capped at Integer.MAX_VALUE.
				size23 = 1+this.keys.size()+(this.keys.size()-3)/3;
			}
			else
			{
				size23 = Integer.MAX_VALUE;
			}
		
			a = new LinkedHashMap<>(size23);
			int i19;
			i19 =0;
			while(i19<this.keys.size())
			{
				a.put(this.keys.get(i19), this.values.get(i19));
				i19++;
			}
			a = Collections.unmodifiableMap(a);
		}
              else
		{
			a = Collections.singletonMap(
				this.keys.get(0),
				this.values.get(0)
			);
		}}
		Map<Filter, FilterAction> b;
		int size45;
		if (this.filterKeys == null)
		{
			size45 = 0;
		}
		else
		{
			size45 = this.filterKeys.size();
		}
		if(size45==0)
		{
			b = Collections.emptyMap();
		}
		else
		{
			if(size45!=1) {
				
			int size46;
			if(this.filterKeys.size()<1073741824)
			{
				size46 = 1+this.filterKeys.size()+(this.filterKeys.size()-3)/3;
			}
			else
			{
				size46 = Integer.MAX_VALUE;
			}
		
			b = new LinkedHashMap<>(size46);
			int i39;
			i39 =0;
			while(i39<this.filterKeys.size())
			{
				b.put(this.filterKeys.get(i39), this.filterValues.get(i39));
				i39++;
			}
			b = Collections.unmodifiableMap(b);
		} else {
			b = Collections.singletonMap(
				this.filterKeys.get(0),
				this.filterValues.get(0)
			);
		}
		}
		DefaultOwners a1;
		a1 = this.engine;
		Random b2;
		b2 = this.random;
		Handler2 c;
		c = this.handler;
		Signer d;
		d = this.signer;
		MessageError e;
		e = this.policy;
		Map f;
		f = a;
		Map g;
		g = b;
		Listener h;
		h = this.listener;
		Limits j;
		j = this.limits;
		Set k;
		k = this.tags;
		// Arguments go in the order the Context2 constructor takes them; fields never set are
		// passed as null.
		return new Context2(
			a1,
			b2,
			c,
			d,
			e,
			f,
			g,
			h,
			j,
			k
		);
	}

	/**
	 * Prints every field, including store and state, each behind its label in a fixed order.
	 */
	@Override
	public String toString()
	{
		StringBuilder b;
		b = new StringBuilder(
				labelBeforeEngine
			);
		b.append(this.engine);
		b.append(labelBeforeRandom);
		b.append(this.random);
		b.append(labelBeforeHandler);
		b.append(this.handler);
		b.append(labelBeforeDependencies);
		b.append(this.signer);
		b.append(labelBeforePolicy);
		b.append(this.policy);
		b.append(labelBeforeKeys);
		b.append(this.keys);
		b.append(labelBeforeValues);
		b.append(this.values);
		b.append(labelBeforeFilters);
		b.append(this.filterKeys);
		b.append(labelBeforeFilterValues);
		b.append(this.filterValues);
		b.append(labelBeforeListener);
		b.append(this.listener);
		b.append(labelBeforeStore);
		b.append(this.store);
		b.append(labelBeforeState);
		b.append(this.state);
		b.append(labelBeforeLimits);
		b.append(this.limits);
		b.append(labelBeforeTags);
		b.append(this.tags);
		b.append("");
		return b.toString();
	}



}
