/*
 * Hands a fixed, built-in list of premium entries to a listener. The caller registers a listener
 * with setListener, and request then builds the list and passes it straight to onSuccess on the
 * calling thread; nothing is fetched or cached. The listener and the context are both held weakly,
 * so if either has been collected, request delivers nothing or an empty list.
 */
package org.alrirex.livebroadcast.controller.data.repository;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.alrirex.livebroadcast.controller.data.repository.callback.IRepositoryPremiumListener;
import org.alrirex.livebroadcast.model.premium.PremiumListItem;

public class RepositoryPremiumList implements IRepositoryPremiumList
{

	/**
	 * Both references are weak, so this repository never keeps the listener or the context from
	 * being collected.
	 */
	private WeakReference<IRepositoryPremiumListener> refListener;
	private WeakReference<Context> refContext;

	public RepositoryPremiumList(Context context)
	{
		refContext = new WeakReference<Context>(context);
	}

	@Override
	public void setListener(IRepositoryPremiumListener listener)
	{
		refListener = new WeakReference<IRepositoryPremiumListener>(listener);
	}

	@Override
	public void request()
	{
		// setListener must run before request, since refListener is null until then. If the
		// listener has already been collected, request returns without any callback.
		if (refListener.get() == null) return;

		refListener.get().onSuccess(generateList());
	}

	/**
	 * Builds a new list on every call, so a caller that changes the returned list does not affect
	 * later requests.
	 */
	private List<PremiumListItem> generateList()
	{
		// The context is only checked for presence here. When it is gone, the listener still gets
		// onSuccess, but with an empty list.
		if (refContext.get() == null) return new ArrayList<PremiumListItem>();

		// Double-brace initialization: the instance initializer of an anonymous ArrayList subclass
		// adds the six entries, and their order here is the order delivered.
		return new ArrayList<PremiumListItem>()
		{{
			// Only this first entry uses the longer constructor, which also takes an ingredient
			// array, a duration and step-by-step text. The duration is given as
			// TimeUnit.MINUTES.toMillis(20), which is 1,200,000 milliseconds.
			add(new PremiumListItem(
			  20,
			  "Рецепт",
			  "Рецепт этой недели:\n Мендальное парфе с ягодами",
			  "Этот восхитительный рецепт парфе - просто неверо" +
				"ятное удовольствие в период пока вы ждете свое чу" +
				"до!",
			  "Узнать подробнее",
			  "file:///android_asset/img_premium_1.png",

			  new String[]{
				"1 Стакан кеноа",
				"10 грамм молотой корицы",
				"1/3 стакана миндального молока",
				"2 грамма морской соли",
				"1 столовую ложку мендаля",
				"4 яблока, нарезать дольками",
				"1 чашка обезжиренного йогурта (Греческий)",
				"4 ч. ложки растопленного мендального масла",
				"4 ч. ложки меда"
			  },

			  TimeUnit.MINUTES.toMillis(20),

			  "Вот как это сделать:\n\n" +

				"Тщательно промойте кеноа холодной водой и слейте в" +
				"оду. Затем положите кеноа в среднюю кастрюлю с 2" +
				" стаканами воды и доведите до кипения. Поставьте " +
				"на слабом огне, накройте крышкой и варите около 1" +
				"5 минут, пока вся вода не впитается.\n\nПока гото" +
				"вится, поставьте небольшую кастрюлю на средний ого" +
				"нь и добавьте миндальное молоко. Варите до готовно" +
				"сти. Это должно занять около 3-4 минут. После того," +
				" как молоко будет готово, оставьте его на теплой п" +
				"лите.\n\nКак только кеноа будет приготовлена, сним" +
				"ите с огня и добавьте корицу и морскую соль.\n\nЧ" +
				"тобы подать, выньте четыре стакана стакана и многосло" +
				"йную киноа, с миндалем, нарезанным ломтиками, яблоки" +
				" и греческий йогурт. Продолжайте наслаивать, пока очки " +
				"не будут почти заполнены, убедившись, что кеноа явля" +
				"ется верхним слоем.\n\nЗалейте кииноа теплым миндальным " +
				"молоком. Полить теплым миндальным маслом и медом и сра" +
				"зу подавать.\n\nСделайте без молока, используя йогурт с " +
				"кокосовым молоком вместо греческого йогурта.\n\nСделать " +
				"веганский с использованием йогурта с кокосовым молоком и опу" +
				"ская мед\n"));

			add(new PremiumListItem(5, "Рецепт", "Заряжающий энергией рецепт смузи из киви",
			  "Начни свое утро правильно! Быстро, вкусно, легко, полезно!", "Получить премиум",
			  "file:///android_asset/img_premium_2.png"));
			add(new PremiumListItem(5, "Статья", "Здоровый сон #6",
			  "Иметь здоровый и крепкий сон во время беременности тяжело, особенно на данном сроке",
			  "Получить премиум", "file:///android_asset/img_premium_3.png"));
			add(new PremiumListItem(30, "Курс", "Плоский животик для мамы",
			  "Твой персональный курс по послеродовому восстановлению. Плоский животик  - это просто!",
			  "Получить премиум", "file:///android_asset/img_premium_4.png"));
			add(new PremiumListItem(15, "Cтатья", "Массаж для грудничков",
			  "Полезный материал о том, как правильно массажировать новорожденного", "Получить премиум",
			  "file:///android_asset/img_premium_5.png"));
			add(new PremiumListItem(20, "Курс", "Здоровая спина",
			  "Твой персональный курс по формированию здоровой спины. Актуально на 3 триместре",
			  "Получить премиум", "file:///android_asset/img_premium_6.png"));
		}};
	}
}
