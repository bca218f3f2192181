/*
 * Keeps a singly linked ring through only a tail reference, where tail.next is the head, so both
 * ends are one step away. Inserts splice new nodes after tail, deletes unlink either end, and
 * reverse rewires the ring in place. A separate cursor, current, lets getNext cycle through the
 * items without end. A null tail marks the empty list.
 */
package boris.lib.struct;

public class CircularLinkedList<T> {
	/**
	 * Cursor for getNext. It is set to the head on the first insert and by deleteFirst, and moved
	 * off a removed tail by deleteLast; other inserts and reverse leave it alone.
	 */
	Node<T> current;
	Node<T> tail;

	public CircularLinkedList() {
		this.clear();
	}
	
	public boolean isEmpty() {
		return (tail == null);
	}
	
	public void clear() {
		tail = null;
		current = null;
	}
	
	/**
	 * Linking the node after tail without moving tail makes it the new head.
	 */
	public void addFirst(T obj) {
		Node<T>	add = new Node<T>(obj, null);
		
		if (this.isEmpty()) {
			// A lone node points to itself, so it is both head and tail, and the cursor starts on
			// it.
			add.next = add;
			tail = add;
			current = tail.next;
		} else {
			add.next = tail.next;
			tail.next = add;
		}
	}
	
	public void addLast(T obj) {
		Node<T>	add = new Node<T>(obj, null);
		
		if (this.isEmpty()) {
			add.next = add;
			tail = add;
			current = tail.next;
		} else {
			add.next = tail.next;
			tail.next = add;
			// Same splice as addFirst, but tail then moves onto the new node so it becomes the
			// last.
			tail = add;
		}
	}
	
	public void deleteFirst() {
		if (!this.isEmpty()) {
			// A node linked to itself is the only one, so removing it empties the list.
			if (tail == tail.next)
				this.clear();
			else {
				tail.next = tail.next.next;
				current = tail.next;
			}
		}
	}
	
	public void deleteLast() {
		if (!this.isEmpty()) {
			if (tail != tail.next) {
				Node<T> cur = tail.next;
				// With no back links, the predecessor of tail is found by walking from the head,
				// one pass over the list.
				while (cur.next != tail)
					cur = cur.next;

				cur.next = tail.next;
				// If the cursor sat on the removed tail, it moves on to the head, which is now
				// cur.next.
				if (current == tail)
					current = cur.next;
				tail = cur;
			} else
				this.clear();
		}
	}

	/**
	 * Returns the item under the cursor, then advances it with wrap-around: with Alex then Nina
	 * added, calls give Alex, Nina, Alex and so on. An empty list gives null.
	 */
	public T getNext() {
		if (this.isEmpty())
			return null;
		
		Node<T>	ret = current;
		current = current.next;
		return ret.getData();
	}
	
	public boolean find(Object obj) {
		boolean	found = false;
		if (!this.isEmpty()) {
			Node<T>	cur = tail.next;
			do {
				// Compares references with ==, not equals; main's lookups succeed because equal
				// string literals are the same interned object.
				if (cur.data == obj) {
					found = true;
					break;
				}
				cur = cur.next;
			} while (cur != tail.next);
		}
	
		return found;
	}

	public void reverse() {
		if (!this.isEmpty()) {
			Node<T>	head = tail.next;
			Node<T>	cur = tail.next;
	
			// cur stays on the old head while each node after it moves to the front: for ring A B
			// C, B then C move, giving C B A. The loop stops once cur links to itself.
			while (cur.next != cur) {
				Node<T> tmp = cur.next;
				cur.next = cur.next.next;
				tmp.next = head;
				head = tmp;
			}
			tail = cur;
			tail.next = head;
		}
	}

	@Override
	public String toString() {
		String	ret;
	
		if (this.tail == null)
			ret = "Empty List";
		else {
			Node<T>	cur = tail.next;

			ret = "";
			do {
				// Walks once round from the head, with a space after every item, including the
				// last.
				ret = ret + cur.data.toString() + " ";
				cur = cur.next;
			} while (cur != tail.next);
		}
		
		return ret;
	}
	
	/**
	 * Test 1 adds at the front, so the names print in reverse order of adding. Test 5 shows
	 * getNext giving null on an empty list, then looping over the items added so far.
	 */
	public static void main(String[] args) {
		
		System.out.println("===== Test #1 =====");
	
		CircularLinkedList<String>	cll = new CircularLinkedList<String>();
		System.out.println(cll);
		
		cll.addFirst("Alex");
		cll.addFirst("Nina");
		cll.addFirst("Tom");
		cll.addFirst("Lena");

		System.out.println(cll);
		System.out.println(cll.find("Nina"));
		System.out.println(cll.find("Igor"));
		
		cll.reverse();
		System.out.println(cll);

		System.out.println("===== Test #2 =====");

		CircularLinkedList<String>	cll1 = new CircularLinkedList<String>();
		System.out.println(cll1);
		
		cll1.addLast("Alex");
		cll1.addLast("Nina");
		cll1.addLast("Tom");
		cll1.addLast("Lena");
		
		System.out.println(cll1);
		System.out.println(cll1.find("Nina"));
		System.out.println(cll1.find("Igor"));
		
		cll1.reverse();
		System.out.println(cll1);

		System.out.println("===== Test #3 =====");

		CircularLinkedList<String>	cll2 = new CircularLinkedList<String>();
		System.out.println(cll2);
		
		cll2.addLast("Alex");
		System.out.println(cll2);
		cll2.addLast("Nina");
		System.out.println(cll2);
		cll2.addLast("Tom");
		System.out.println(cll2);
		cll2.addLast("Lena");
		System.out.println(cll2);

		cll2.deleteLast();
		System.out.println(cll2);
		cll2.deleteLast();
		System.out.println(cll2);
		cll2.deleteLast();
		System.out.println(cll2);
		cll2.deleteLast();
		System.out.println(cll2);
		cll2.deleteLast();
		System.out.println(cll2);

		System.out.println("===== Test #4 =====");

		CircularLinkedList<String>	cll3 = new CircularLinkedList<String>();
		System.out.println(cll3);
		
		cll3.addLast("Alex");
		System.out.println(cll3);
		cll3.addLast("Nina");
		System.out.println(cll3);
		cll3.addLast("Tom");
		System.out.println(cll3);
		cll3.addLast("Lena");
		System.out.println(cll3);

		cll3.deleteFirst();
		System.out.println(cll3);
		cll3.deleteFirst();
		System.out.println(cll3);
		cll3.deleteFirst();
		System.out.println(cll3);
		cll3.deleteFirst();
		System.out.println(cll3);
		cll3.deleteFirst();
		System.out.println(cll3);

		System.out.println("===== Test #5 =====");

		CircularLinkedList<String>	 cll4 = new CircularLinkedList<String>();
		int i;
		
		System.out.println("===== Step #0 =====");
		for (i = 0; i < 3; i++)
			System.out.println(cll4.getNext());
				
		cll4.addLast("Alex");

		System.out.println("===== Step #1 =====");
		for (i = 0; i < 3; i++)
			System.out.println(cll4.getNext());
				
		cll4.addLast("Nina");

		System.out.println("===== Step #2 =====");
		for (i = 0; i < 6; i++)
			System.out.println(cll4.getNext());
				
		cll4.addLast("Tom");

		System.out.println("===== Step #3 =====");
		for (i = 0; i < 9; i++)
			System.out.println(cll4.getNext());
				
		cll4.addLast("Lena");
		
		System.out.println("===== Step #4 =====");
		for (i = 0; i < 12; i++)
			System.out.println(cll4.getNext());
	}
}
