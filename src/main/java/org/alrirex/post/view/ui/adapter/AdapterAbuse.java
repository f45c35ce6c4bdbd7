/*
 * Lists the reasons a user can pick when reporting abuse: a header row, five selectable reasons,
 * and a text-input row that exists only while the last reason is chosen. Each row's getType value
 * is also its RecyclerView view type, so the items list alone decides positions and holder kinds.
 * Item holders read rows and the selection through itemGetter and itemSelectedGetter, and report
 * taps back through changeType, which adds or removes the input row. The input holder pushes typed
 * text through updateInput.
 */
package org.alrirex.post.view.ui.adapter;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.view.ui.adapter.viewholder.abuse.HeaderViewHolder;
import org.alrirex.post.view.ui.adapter.viewholder.abuse.InputViewHolder;
import org.alrirex.post.view.ui.adapter.viewholder.abuse.ItemViewHolder;

public class AdapterAbuse extends AdapterBase {
  private static final int TYPE_HEADER = 1;
  private static final int TYPE_ITEM = 2;
  private static final int TYPE_INPUT = 3;

  /**
   * The order here fixes the positions: 0 is the header and 1 to 5 are the reasons. OTHER is
   * therefore at 5, and the input row, when it is added, is at 6.
   */
  private final List<Item> items = new ArrayList<Item>() {
    {
      add(new Header());
      add(new SimpleItem(AbuseType.SPAM));
      add(new SimpleItem(AbuseType.ADVERTISE));
      add(new SimpleItem(AbuseType.CONFLICT));
      add(new SimpleItem(AbuseType.INSULT));
      add(new SimpleItem(AbuseType.OTHER));
    }
  };

  //первый из списка, который можно выбрать
  private int selectedPosition = 1;
  /**
   * Holds the last text the input row reported, and stays null until that row calls updateInput.
   */
  private String insultInput;
  private final ItemGetter itemGetter;
  private final ItemSelectedGetter itemSelectedGetter;

  {
    // items::get binds the list object at this point, which works because items is initialised
    // above. itemSelectedGetter instead reads selectedPosition on every call, so holders always
    // see the current choice.
    itemGetter = items::get;
    itemSelectedGetter = position -> selectedPosition == position;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case TYPE_HEADER:
        return new HeaderViewHolder(parent);
      case TYPE_ITEM:
        return new ItemViewHolder(parent,itemGetter,itemSelectedGetter,this::changeType);
      case TYPE_INPUT:
        return new InputViewHolder(parent,this::updateInput);
      default:
        throw new IllegalArgumentException("Invalid viewType[" + viewType + "]");
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getType();
  }

  //тип, происходит, когда нажали на элемент
  private void changeType(int selectedPosition){
    this.selectedPosition = selectedPosition;
    // True when the tapped row is the last reason, whether or not the input row exists yet.
    // Example: with 6 rows, tapping 5 matches 5 == 6-1 and adds the input. With 7 rows, tapping 5
    // matches 5 == 7-2 and keeps it, while tapping 2 removes it.
    if (selectedPosition == getItemCount() - 1
        || (items.get(getItemCount() - 1).getType() == TYPE_INPUT && selectedPosition == getItemCount() - 2)){
      addInput();
    } else {
      removeInput();
    }
    // Needed even when addInput or removeInput returned early, so that the old and new rows redraw
    // their selection state.
    notifyDataSetChanged();
  }

  public AbuseType getSelectedType(){
    // Position 0 and the last row are never treated as a reason. Example: with 7 rows, positions 1
    // to 5 pass and 5 yields OTHER; with 6 rows, position 5 fails the check and gives null.
    if (selectedPosition < 1 || selectedPosition >= items.size() - 1){
      return null;
    } else {
      Item item = items.get(selectedPosition);
      if (item instanceof SimpleItem){
        return ((SimpleItem)item).getAbuseType();
      } else {
        return AbuseType.OTHER;
      }
    }
  }

  public String getInsultInput(){
    // Typed text is returned only while the input row is shown, that is while the last reason is
    // selected. Otherwise this returns an empty string, even if text was typed earlier.
    if (items.get(items.size() - 1).getType() == TYPE_INPUT){
      return insultInput;
    } else {
      return "";
    }
  }

  private void updateInput(String insultInput){
    this.insultInput = insultInput;
  }

  private void addInput(){
    // Keeps a single input row when the last reason is tapped again.
    if (items.get(getItemCount() - 1).getType() == TYPE_INPUT) return;
    items.add(new Input());
    notifyDataSetChanged();
  }

  private void removeInput(){
    // Keeps the last reason row from being removed when no input row is shown.
    if (items.get(getItemCount() - 1).getType() != TYPE_INPUT) return;
    items.remove(getItemCount() - 1);
    notifyDataSetChanged();
  }

  public interface Item{
    int getType();
  }

  public static class Header implements Item{
    @Override
    public int getType() {
      return TYPE_HEADER;
    }
  }

  public static class SimpleItem implements Item{
    final AbuseType type;

    private SimpleItem(AbuseType type){
      this.type = type;
    }

    public AbuseType getAbuseType(){
      return type;
    }

    @Override
    public int getType() {
      return TYPE_ITEM;
    }
  }

  public static class Input implements Item{

    @Override
    public int getType() {
      return TYPE_INPUT;
    }
  }

  public interface InputSaver{
    void onSaveInput(String input);
  }

  public interface ItemSelectedGetter{
    boolean isSelected(int position);
  }

  public interface ItemGetter {
    Item getItem(int position);
  }

  public interface TypeChangeListener {
    void onChangeType(int position);
  }

  public enum AbuseType{
    /**
     * The numeric code returned by getType is independent of declaration order, and title holds
     * each reason's label text.
     */
    SPAM(3,"Спам"),ADVERTISE(6,"Реклама"),CONFLICT(7,"Создание конфликта"),INSULT(8,"Оскорбление"), OTHER(2,"Другое");
    private final int type;
    private final String title;

    AbuseType(int type, String title) {
      this.type = type;
      this.title = title;
    }

    public String getTitle() {
      return title;
    }

    public int getType() {
      return type;
    }
  }
}
