package welnotia.adapter;

/**
 * Listener slot of PhotoGridAdapter2; ClickDispatcher case 13 expects the CallbackAdapter form.
 */
public interface ActionListener {
}
