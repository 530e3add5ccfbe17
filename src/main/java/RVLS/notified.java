package RVLS;

/**
 * One method, so a lambda can implement it, as componentsTest does.
 */
public interface notified {
	// Called by a figure after one of its values has been changed; id is the figure's own id.
	public void dataChanged(int id);
}
