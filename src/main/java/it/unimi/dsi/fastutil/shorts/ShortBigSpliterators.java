package it.unimi.dsi.fastutil.shorts;

import java.util.Spliterator;

import unnamed.StringTable;

/** A class providing abstract base classes for type-specific big spliterators.
 *
 * @see java.util.Spliterator
 */

public final class ShortBigSpliterators {

	/**
	 * Abstract {@link ShortSpliterator} for index-based big collections.
	 */

	public abstract static class AbstractIndexBasedSpliterator extends AbstractShortSpliterator {
		/**
		 * The current position
		 */
		protected long pos;

		/**
		 * Creates a spliterator with given starting point.
		 *
		 * @param initialPos the starting position
		 */
		protected AbstractIndexBasedSpliterator(long initialPos) {
			pos = initialPos;
		}

		/**
		 * Must be overridden to fetch the relevant element at the given
		 * position.  This will be called by {@link #tryAdvance(ShortConsumer)}
		 * and {@link #forEachRemaining(ShortConsumer)} to get elements
		 *
		 * @param pos position, in [0, {@link #getMaxPos()}) to fetch
		 *            the relevant item from.
		 * @return the relevant value for that position
		 */
		protected abstract short get(long pos);

		/**
		 * Override to return the exclusive bound for calculated positions.
		 * Called to help calculate the split point and the actual maximum for
		 * {@link #forEachRemaining(ShortConsumer)}'s loop.
		 *
		 * @return the current exclusive upper bound
		 */
		protected abstract long getMaxPos();

		/**
		 * Utility method that just runs {@link #get(long)} over the remaining data.
		 */
		@Override
		public void forEachRemaining(final ShortConsumer action) {
			for (final long max = getMaxPos(); pos < max; ++pos)
				action.accept(get(pos));
		}

		/**
		 * Utility method that creates a Spliterator from the given start and end point
		 *
		 * @param from starting position
		 * @param to   exclusive upper bound
		 * @return a spliterator of the relevant type covering [from, to).
		 */
		protected abstract ShortSpliterator makeForSplit(long from, long to);

		/**
		 * @return a spliterator covering about half of the remaining indices, or null
		 */
		@Override
		public ShortSpliterator trySplit() {
			final long max = getMaxPos();
			final long splitPoint = computeSplitPoint();
			if (splitPoint == pos || splitPoint == max) {
				return null;
			}
			else {
				splitPointCheck(splitPoint, max);
				final ShortSpliterator newSpliter = makeForSplit(pos, splitPoint);
				if (newSpliter != null) {
					pos = splitPoint;
				}
				return newSpliter;
			}
		}

		private void splitPointCheck(final long splitPointCandidate, final long max) {
			if (splitPointCandidate < pos || splitPointCandidate > max) {
				throw new IndexOutOfBoundsException(
						StringTable.getString(7681) + splitPointCandidate + " outside of range of current position " + pos + " and range end " + max);
			}
		}

		@Override
		public boolean tryAdvance(final ShortConsumer action) {
			if (pos >= getMaxPos())
				return false;
			action.accept(get(pos++));
			return true;
		}

		@Override
		public long skip(final long n) {
			if (n < 0)
				throw new IllegalArgumentException("Argument must be nonnegative: " + n);

			final long max = getMaxPos();
			final long i = pos;
			if (i >= max)
				return 0;
			final long remaining = max - i;
			if (n < remaining) {
				pos = i + n;
				return n;
			}
			else {
				pos = max;
				return remaining;
			}
		}

		protected long computeSplitPoint() {
			final long max = getMaxPos();
			return pos + (max - pos) / 2;
		}

		@Override
		public long estimateSize() {
			return getMaxPos() - pos;
		}

		@Override
		public int characteristics() {
			// null is not a possible short value
			return Spliterator.ORDERED | Spliterator.SIZED | Spliterator.NONNULL | Spliterator.SUBSIZED;
		}
	}

	/**
	 * An abstract class for spliterators in which splitting is implemented by
	 * initializing both the current and
	 * final indices for a range.
	 */

	public abstract static class EarlyBindingSizeIndexBasedSpliterator extends AbstractIndexBasedSpliterator {
		/**
		 * The exclusive upper bound for this spliterator
		 */
		protected final long maxPos;

		/**
		 * Constructor taking inclusive bounds for the start range and an exclusive bound for the end range
		 *
		 * @param initialPos the starting (inclusive) position of the initial spliterator
		 * @param maxPos     The exclusive upper bound for this range
		 */
		protected EarlyBindingSizeIndexBasedSpliterator(final long initialPos, final long maxPos) {
			super(initialPos);
			this.maxPos = maxPos;
		}

		@Override
		protected final long getMaxPos() {
			return maxPos;
		}
	}

	/**
	 * An abstract class for spliterators for collections that support lazy binding or retrieval
	 * of the maxPos bound via {@link #getMaxPosFromBackingStore()}. Instances of this class
	 * bind the upper limit lazily at the first split.
	 */

	public abstract static class LateBindingSizeIndexBasedSpliterator extends AbstractIndexBasedSpliterator {
		/**
		 * The upper bound for this spliterator. Only valid if maxPosFixed is true.
		 */
		protected long maxPos = -1L; // overwritten on first split
		/**
		 * Whether maxPos should be consulted or the current upper bound of
		 * the backing store is correct.
		 */
		private boolean maxPosFixed = false;

		/**
		 * Constructor taking inclusive bounds for the start range and an exclusive bound for the end range
		 *
		 * @param initialPos the starting (inclusive) position of the initial spliterator
		 * @param maxPos     The exclusive upper bound for this range
		 */
		protected LateBindingSizeIndexBasedSpliterator(final long initialPos, final long maxPos) {
			super(initialPos);
			this.maxPos = maxPos;
			maxPosFixed = true;
		}

		/**
		 * Constructor taking an inclusive bound for the start range.
		 * This one binds the maximum position late.
		 *
		 * @param initialPos the starting (inclusive) position of the initial spliterator
		 */
		protected LateBindingSizeIndexBasedSpliterator(final long initialPos) {
			super(initialPos);
		}

		/**
		 * Subclasses can use this to decide what the current upper bound in the backing
		 * store is. The maximum position is the position AFTER the last valid element,
		 * just as for arrays the maximum position is one past the last index in the array.
		 *
		 * @return the highest position for this spliterator.
		 */
		protected abstract long getMaxPosFromBackingStore();

		@Override
		protected final long getMaxPos() {
			return (maxPosFixed) ? maxPos : getMaxPosFromBackingStore();
		}

		/**
		 * @return a spliterator covering about half of the remaining indices, or null
		 */
		@Override
		public ShortSpliterator trySplit() {
			final ShortSpliterator trySplit = super.trySplit();
			// late binding: fix the upper bound from the backing store at the first successful split
			if (!maxPosFixed && trySplit != null) {
				maxPos = getMaxPosFromBackingStore();
				maxPosFixed = true;
			}
			return trySplit;
		}
	}
}
