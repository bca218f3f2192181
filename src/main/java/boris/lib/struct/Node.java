package boris.lib.struct;

/**
 * A link of CircularLinkedList: its data and the next node.
 */
class Node<T> {
	T data;
	Node<T> next;

	Node(T data, Node<T> next) {
		this.data = data;
		this.next = next;
	}

	T getData() {
		return data;
	}
}
