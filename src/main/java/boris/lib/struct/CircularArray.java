package boris.lib.struct;

/**
 * Fixed-size ring. Every index is reduced modulo the size, so size must be positive and indexes
 * passed in must be non-negative.
 */
public class CircularArray<T> {
	private int	sz = 0;
	private int	ind = -1;
	private T[] array;
	
	public CircularArray(int size) {
		sz = size;
		ind = 0;

		array = (T[])new Object[sz];
	}
	
	public int size() {
		return sz;
	}
	
	public void set(int n, T data) {
		array[n % sz] = data;
	}
	
	public T get(int n) {
		return array[n % sz];
	}
	
	public T getNext() {
		return array[(ind+1)%sz];
	}
	
	public T getPrev() {
		// Adding sz keeps the operand non-negative: with ind 0 and sz 4 this gives 3.
		return array[(ind-1+sz)%sz];
	}

	public T get() {
		return array[ind];
	}

	public int getInd() {
		return ind;
	}

	public int getNextInd() {
		return (ind+1)%sz;
	}

	public T next() {
		if (++ind == sz)
			ind = 0;
		
		return array[ind];
	}
	
	public T prev() {
		if (--ind == -1)
			ind = sz-1;

		return array[ind];
	}
	
	public T jump(int i) {
		ind = i % sz;

		return array[ind];
	}
	
	/**
	 * Steps forward one slot at a time until a slot equals obj. After a whole lap without one it
	 * is back where it started and returns null.
	 */
	public T jump(T obj) {
		for (int n = 0; n < sz; n++, this.next())
			if (obj.equals(array[ind]))
				return array[ind];

		return null;
	}
}
