package Game;

import Engine.Game.Bag.Item;
import Engine.Game.Key.Input;
import Engine.Game.UI.ListCursor;
import Engine.Game.UI.Menu;
import Engine.Game.World;

/*
Класс упрощающий применение общих / сложных действий связанных с меню
 */
public final class MenuHelper
{
	// Общие методы
	// Нам часто придётся просто выводить сообщения с кнопкой ок, поэтому упростим этот процесс
	public static void showMessage(final String message, final short menuId)
	{
		// The trigger fires only when the dialog opens over menu 3.
		if(Menu.current==3)
		{
			World.trigger(34);
		}
		// Saves the current menu and selection so refreshSelection can reopen it when the dialog
		// closes.
		MenuStack.push(Menu.current,Menu.selection,(short)2);
		Menu.open(menuId,(short)0,true,true);
		MenuText.setText(menuId,1,message);
		// Clears input so the key that opened the dialog does not also close it.
		Input.clear();
	}
	// показать сразу 3 строчки
	public static void showTextPage(final String line1, final String line2, final String line3)
	{
		if(Menu.current==3)
		{
			World.trigger(34);
		}
		MenuStack.push(Menu.current,Menu.selection,(short)2);
		Menu.open((short)18,(short)0,true,true);
		MenuText.setText(18,1,line1);
		MenuText.setText(18,2,line2);
		MenuText.setText(18,3,line3);
		Input.clear();
	}

	public static void showTwoLines(final String line1, final String line2, final short menuId)
	{
		if(Menu.current==3)
		{
			// Unlike the other dialogs this one fires trigger 35 and pushes with 1.
			World.trigger(35);
		}
		MenuStack.push(Menu.current,Menu.selection,(short)1);
		Menu.open(menuId,(short)0,true,true);
		MenuText.setText(menuId,1,line1);
		MenuText.setText(menuId,2,line2);
		Input.clear();
	}

	public static void showItemInfo(final Item item)
	{
		MenuStack.push(Menu.current,Menu.selection,(short)1);
		Menu.open((short)16,(short)0,true,true);
		MenuText.setText(16,5,Item.leftStat(item)+"|"+Item.rightStat(item));
		MenuText.setText(16,4,Item.describe(item));
		MenuText.setText(16,3,Texts.messages[1]);
		Menu.elements[16][6][0].setFrame(item.getIcon());
		Input.clear();
	}

	public static void showItemList(final short itemType, final short itemCategory)
	{
		// Only equipment lists are built; any other type opens nothing.
		if(itemType==1) // is equip
		{
			short count=Stage.player.bag.count(itemType,itemCategory);
			if(count==0){
				showMessage(Texts.messages[40]+Texts.categoryNames[itemCategory],(short)29);
				return;
			}
			MenuStack.push(Menu.current,Menu.selection,(short)10);
			Menu.open((short)15,(short)16,true,true);
			// Sized to the exact count; the equip menu indexes it until the list is closed.
			itemIds=new short[count];
			Stage.player.bag.collect(itemIds,itemType,itemCategory);
			ListCursor.init(itemIds.length,4,(short)16);
			Input.clear(); // Зачищаем массив вводимых кнопок чтобы не отреагировало
			// All four rows are blanked first so fewer than four items leave no stale names or
			// icons.
			for(int i=0; i<4; ++i)
			{
				MenuText.setText(Menu.current,16+i," ");
				// Сбросим фреймы
				Menu.elements[Menu.current][12+i][0].setFrame(79);
			}
			for(int i=0; i<4 && i<itemIds.length; ++i)
			{	// Обновим название предмета и иконку у него
				MenuText.setText(Menu.current,16+i,Stage.player.bag.get(itemIds[ListCursor.top()+i]).getName());
				// frame of icon
				Menu.elements[Menu.current][12+i][0].setFrame(Stage.player.bag.get(itemIds[ListCursor.top()+i]).getIcon());
			}
		}
	}
	// Для метода выше - блок данных
	private static short[] itemIds=null;
	// Возвращаемся к предыдущей менюшке
	private static void refreshSelection(){
		// The popped entry holds menu, selection and two result values; the results and the menu
		// id are copied to MenuText.result for the reopened menu to read.
		short current[]=MenuStack.pop();
			Menu.open(current[0],current[1],false,false);
			// Returning to menu 3 fires trigger 30.
			if(current[0]==3){
				Stage.trigger(30);
			}
			MenuText.result[0]=current[2];
			MenuText.result[1]=current[3];
			MenuText.result[2]=current[0];
	}
	// Основные методы это единый интерфейс
	public static void handleKey(final int typeOfMenu)
	{
		// Menu types with no case ignore input.
		switch(typeOfMenu){
			case 15:
				updateEquipMenu();
				break;
			case 16:
			updateItemInfo();
				break;
			case 18:
			case 29:
			case 31:
			case 33:
				updateConfirm();
				break;
			case 19:
				updatePrompt();
				break;
			case 30:
			case 32:
			case 34:
				updateQuestion();
				break;
		}
	}

	public static boolean pending=false;
	public static short lastType=0;
	private static short cursor=-1;
	private static short maxCursor=99;
	private static short minCursor=1;
	/**
	 * maxNum is cast to short, so values above 32767 wrap.
	 */
	public static void showPrompt(String prompt, int maxNum){
		MenuStack.push(Menu.current,Menu.selection,(short)2);
		// активируем меню
		Menu.open((short)19,(short)0,true,true);
		// патчим текст
		MenuText.setText(19,4,prompt);
		Input.clear();
		// верхняя граница курсора
		maxCursor=(short)maxNum;
	}

	private static void updateEquipMenu(){
			// The answer (1,1) comes from a confirm in the item info or question dialog; any other
			// answer is discarded.
			if(MenuText.hasResult()&&(MenuText.result[0]==1)){
				if(MenuText.result[1]==1){ // если это не отмена
					// экипируем (по заданному полю ид)
					Stage.player.bag.equip(itemIds[ListCursor.selected()]);
					MenuStack.setResult((short)-1,(short)-1);
					refreshSelection();
					// itemIds is cleared after closing, so this handler must not run again until
					// showItemList rebuilds it.
					itemIds=null;
					Input.clear();
					// Обновляем иконки надетых в данный момент предметов
					for(int i=0; i<5; ++i){
						// frame of icon
						Menu.elements[6][31+i][0].setFrame(Item.iconFrame(Player.equipped((byte)i),(byte)17));
						Menu.elements[6][31+i][1].setFrame(Item.iconFrame(Player.equipped((byte)i),(byte)17));
					}
					return;
				}
				MenuText.clearResult();
			}
			// Перемещение курсора
			if(Input.isNext()){
				ListCursor.down();
				Menu.select(ListCursor.position());
			}
			if(Input.isPrevious()){
				ListCursor.up();
				Menu.select(ListCursor.position());
			}
			// Обрабатываем нажатие кнопки
			if(Input.isConfirm()){
				// Results other than 6 and 7 do nothing.
				switch(Stage.player.checkEquip(itemIds[ListCursor.selected()])){
					case 6:
						// Показываем свойства
						showItemInfo(Stage.player.bag.get(itemIds[ListCursor.selected()]));
						break;
					case 7:
						// Недостаточно уровня для экипировки
						showMessage("等级不足，无法装备",(short)29);
						break;
				}
				Input.clear();
				return;
			}
			// Если отмены - отменяем
			if(Input.isCancel()){
				MenuStack.setResult((short)-1,(short)-1);
				refreshSelection();
				itemIds=null;
				Input.clear();
				return;
			}
			// Обновляем интерфейс
			for(int i=0; i<4 && i<itemIds.length; ++i){
				// обновляем названия
				MenuText.setText(Menu.current,16+i,Stage.player.bag.get(itemIds[ListCursor.top()+i]).getName());
				// frame of icon
				Menu.elements[Menu.current][12+i][0].setFrame(Stage.player.bag.get(itemIds[ListCursor.top()+i]).getIcon());
			}
			Menu.frames[Menu.current][7][1]=(short)ListCursor.scaled(-34,17); // Вычисляет фрейм в зависимости от курсора
			Input.clear();
	}

	private static void updateItemInfo(){
		if(Input.isConfirm()){
			MenuStack.setResult((short)1,(short)1);
			refreshSelection();
		}
		if(Input.isCancel()){
			MenuStack.setResult((short)1,(short)0);
			refreshSelection();
		}
		Input.clear();
	}

	private static void updateQuestion(){
		if(Input.isConfirm()){
			MenuStack.setResult((short)1,(short)1);
			refreshSelection();
			Input.clear();
		}
		if(Input.isCancel()){
			MenuStack.setResult((short)1,(short)0);
			refreshSelection();
			Input.clear();
		}

	}

	private static void updateConfirm(){
		if(Input.isDismiss()){
			// back to original menu
			MenuStack.setResult((short)-1,(short)-1);
			refreshSelection();
		}
		Input.clear();
	}

	private static void updatePrompt()
	{
			switch(Menu.selection){
				case 0:
					Menu.select((short)3);
					// Each time the prompt opens the count restarts at 1 and then stays within
					// minCursor to maxCursor.
					cursor=1;
					// дальше выполняется case 3
				case 3:
					if(Input.isNext() && cursor<maxCursor)
						++cursor;
					if(Input.isPrevious() && cursor>minCursor)
						--cursor;
					if(Input.isConfirm()){
						MenuStack.setResult((short)2,cursor);
						refreshSelection();
					}
					// Key 19 closes the prompt and reports -1.
					if(Input.isKey(19)){ // сброс при отмене
						MenuStack.setResult((short)-1,(short)-1);
						refreshSelection();
					}
						break;
					}
					// This runs after the switch for every selection, also in the frame the prompt
					// closes.
					MenuText.setText(19,3," "+cursor);
					Input.clear();
	}
}
