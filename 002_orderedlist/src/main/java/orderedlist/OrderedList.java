package orderedlist;

import lab07.Queue;
import lab09.BinaryTree;

/**
 * Names kept in order in a lab09.BinaryTree. The list methods print one entry a line, e.g.
 * "Alice (1)".
 */
public class OrderedList {

    private final BinaryTree tree = new BinaryTree();

    public void insert(String name) {
        tree.insert(name);
    }

    public void listAscending() {
        print(tree.listAscending());
    }

    public void listDescending() {
        print(tree.listDescending());
    }

    private static void print(Queue queue) {
        while (!queue.isEmpty())
            System.out.println(queue.remove());
    }
}
