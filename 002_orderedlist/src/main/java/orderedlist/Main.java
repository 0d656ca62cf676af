/*
 * Inserts thirteen fixed names into a new OrderedList one at a time in array order, then calls
 * listAscending followed by listDescending.
 */
package orderedlist;

public class Main {

    public static void main(String[] args) {
        String names[] = {"John","Mary","Linda","Sally",
            "Tom","Betsy","James","Tina",
            "Ben","Alice","Pat","Robert","Ted"};
        OrderedList myList = new OrderedList();
        for (int n=0;n<names.length;n++){
            myList.insert(names[n]);
        }
        // Display
        myList.listAscending();
        myList.listDescending();
    }
}
