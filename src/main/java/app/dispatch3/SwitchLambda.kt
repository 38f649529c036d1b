/*
 * Routes many one-argument callbacks through one class. invoke switches on the kind fixed at
 * construction, casts captured to the type that kind expects, and casts its argument likewise, so
 * a mismatched pair fails with ClassCastException only when the callback runs. The bodies cover
 * type resolution (member filtering, lazy scopes, type parameter erasure, signature enhancement),
 * serialization descriptor building, reflective annotation loading, observer notification and the
 * error status overlay. Kinds share no state inside this class: each reads or changes its captured
 * object, its argument, or objects reached through them. Any kind outside 0 to 28 falls to the
 * built-in class lookup.
 */
package app.dispatch3

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.c4_2
import androidx.recyclerview.widget.RecyclerView
import annotationargs.AnnotationArguments
import annotationvisitors.MethodAnnotationVisitor
import app.online.malawi.radio1.R
import binaryclass.AnnotationsContainer
import binaryclass.MemberSignature
import bindings.BindingKey
import bindings.ObserverSubscription
import builtinrefs.BuiltInTypeRef
import classmapping.PlatformClassMap
import collectionutil.IterableSizes
import collectionutil.MapSizing
import com.adcolony.sdk.q3
import com.android.billingclient.api.s_2
import descriptorimpl.ValueParameterImpl
import descriptornames.DescriptorNames
import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import descriptors.ModuleHolder
import descriptors.NotFoundDescriptor
import descriptors.TypeParameterDescriptor
import enhancement.SignatureEnhancer
import errorobservers.ErrorObserver
import errorviews.ErrorCollectors
import errorviews.ErrorDetailsView
import errorviews.ErrorModel
import errorviews.ErrorViewAction
import errorviews.ErrorViewController
import errorwidgets.CounterContainer
import expressions.ExpressionResolver
import floatranges.FloatRange
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import javaresolve.JavaResolverComponents
import javascope.ClassScope
import javascope.LazyClassScope
import javascope.MemberIndex
import javastructure.JavaClass
import javastructure.JavaClassifierType
import javastructure.JavaMethodMember
import javastructure.JavaValueParameter
import javastructure.ReflectClassUtil
import jobs.CompletionTarget
import json.JsonNode
import jsonencoding.TreeEncoder
import kotlin.jvm.internal.Lambda
import app.radio.ui.ClickDispatcher
import lookup.FixedDescriptorProvider
import names.ClassId
import names.Name
import names.SpecialNames
import observers.ObserverIterator
import observers.ObserverList
import points.PositionedValue
import polymorphic.PolymorphicSerializer
import projections.ProjectionComputer
import refinement.ModuleRefinement
import refiner.KotlinTypeRefiner
import reflectclasses.ReflectAnnotationSource
import reflectclasses.ReflectKotlinClass
import resolvecontext.ResolverContext
import serialdescriptor.BuilderActions
import serialdescriptor.DescriptorBuilder
import serialdescriptor.SerialDescriptor
import serialdescriptor.SerialDescriptorImpl
import serialdescriptor.SerialKinds
import serialinternal.GeneratedDescriptor
import serialinternal.TripleSerializer
import serialinternal.TypeNameDescriptor
import support.AnnotationMemberVisitor
import support.IdCounter
import support.TypeParameterEraser
import typeattributes.ErasureAttributes
import typeattributes.RawType
import typeattributes.RawTypeErasure
import typeenhancement.TypeWithQualifiers
import typeparams.TypeParameterUtils
import types.ErasureRequest
import types.IntersectionType
import types.KotlinType
import types.MapSubstitution
import types.RefinableTypeConstructor
import types.SimpleType
import types.TypeProjection
import types.TypeProjections
import types.TypeSubstitutor
import types.TypeSupplier
import typesystem.TypeUtils
import variables.Variable
import variablesource.GlobalVariables
import variablesource.LocalVariables

// Shared implementation of several one-argument lambdas; kind selects which body runs
// and captured holds the value the chosen body works on.
class SwitchLambda : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Selects the body invoke runs and never changes after construction, so one instance always
     * acts as the same callback. Values 0 to 28 have their own branches, and every other value,
     * including negatives, reaches the else branch.
     */
    @JvmField
    val kind: Int

    /**
     * The receiver of the chosen body. Its expected type depends on kind, and it may be null only
     * for kind 4, which casts to a nullable ClassDescriptor, and kind 18, which never reads it.
     */
    @JvmField
    val captured: Any?

    constructor(captured: Any?, kind: Int) : super(1) {
        // super(1) records arity one for the Lambda base. Both fields are assigned once here and
        // are never reassigned.
        this.kind = kind
        this.captured = captured
    }

    constructor(
        captured: ClassDescriptor,
        erasure: RawTypeErasure,
        type: SimpleType,
        attributes: ErasureAttributes
    ) : super(1) {
        // Fixes kind to 4. Only the descriptor is kept as captured, so invoke sees nothing else
        // from this constructor.
        this.kind = 4
        this.captured = captured
    }

    /**
     * Each branch casts p1 first, even where the value is then ignored (kinds 0, 1, 3, 4 and 26).
     * A wrong argument type therefore throws before any side effect takes place.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as ClassId
                // Ignores which ClassId was asked for and always answers with the provider's one
                // stored descriptor. When that descriptor is null it returns the
                // NotFoundDescriptor singleton, so callers never receive null.
                val descriptor = (captured as FixedDescriptorProvider).descriptor
                return descriptor ?: NotFoundDescriptor.INSTANCE
            }
            1 -> {
                // Accepts null or any Throwable and completes the target either way, so success
                // and failure lead to the same completion call.
                p1 as Throwable?
                (captured as CompletionTarget).complete()
                return Unit
            }
            2 -> {
                val member = p1 as JavaMethodMember
                // The member filter runs first, and a rejected member yields false with no further
                // checks.
                val accepted = (captured as MemberIndex).memberFilter.invoke(member) as Boolean
                if (!accepted) return false
                val declaringClass = (member.member() as Method).declaringClass
                // An accepted member of a class that is not an interface is kept outright. The
                // Object-method test below therefore only ever applies to methods declared in an
                // interface.
                if (!declaringClass.isInterface) return true
                val name = member.name().asString()
                // Branches on the name's hash before comparing strings. Each hash branch still
                // confirms the literal name with equals, so an unrelated name whose hash collides
                // falls through to false.
                val hashCode = name.hashCode()
                // Object's toString(), hashCode() and equals(Object) declared in an interface are skipped
                val isObjectMethod = if (hashCode != -1776922004) {
                    if (hashCode != -1295482945) {
                        // hashCode counts as the Object method only with zero parameters. An
                        // overload that takes arguments is kept.
                        if (hashCode != 147696667 || !name.equals("hashCode")) {
                            false
                        } else {
                            (member.valueParameters() as ArrayList<*>).isEmpty()
                        }
                    } else {
                        if (!name.equals("equals")) {
                            false
                        } else {
                            // singleOrNull gives null for zero or several parameters. equals
                            // therefore matches only with exactly one parameter whose classifier
                            // is the JavaClass java.lang.Object, so equals(String) or a
                            // two-argument equals is kept.
                            val parameter = member.valueParameters().singleOrNull() as JavaValueParameter?
                            val classifierType = parameter?.type as? JavaClassifierType
                            if (classifierType == null) {
                                false
                            } else {
                                val classifier = classifierType.classifier
                                if (classifier is JavaClass) {
                                    classifier.fqName().asString() == "java.lang.Object"
                                } else {
                                    false
                                }
                            }
                        }
                    }
                } else {
                    // toString matches only the parameterless form. toString(int) is not treated
                    // as the Object method.
                    if (name.equals("toString")) {
                        (member.valueParameters() as ArrayList<*>).isEmpty()
                    } else {
                        false
                    }
                }
                // Inverts the test so that true means keep. Example: an interface's toString()
                // yields false and is dropped, while its toString(int) yields true.
                return !isObjectMethod
            }
            3 -> {
                p1 as KotlinTypeRefiner
                val scope = captured as ClassScope
                val context = scope.context
                // The boolean handed to the new scope is true exactly when this scope already has
                // a mainScope.
                val skipRefinement = scope.mainScope != null
                val jClass = scope.jClass
                val parentScope = scope.parentScope
                // The new LazyClassScope reuses this scope's context, Java class and parent scope,
                // and receives this scope itself as its second argument.
                return LazyClassScope(context, scope, jClass, skipRefinement, parentScope)
            }
            4 -> {
                p1 as KotlinTypeRefiner
                // A null descriptor skips refinement entirely.
                val descriptor = captured as ClassDescriptor?
                if (descriptor != null) {
                    ModuleRefinement.refine(descriptor)
                }
                // Always returns null, whether or not refinement ran.
                return null
            }
            5 -> {
                val builder = p1 as DescriptorBuilder
                val serializer = captured as PolymorphicSerializer
                // Elements are added in a fixed order: "type" first, then "value".
                DescriptorBuilder.element(builder, "type", TypeNameDescriptor.descriptor)
                // The serial name embeds the base class's simple name. For example, a base class
                // Shape gives kotlinx.serialization.Polymorphic<Shape>.
                val cls = "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName()}>"
                DescriptorBuilder.element(
                    builder,
                    "value",
                    androidx.media3.session.legacy.b_2.c(
                        cls,
                        SerialKinds.valueKind,
                        arrayOf<SerialDescriptor>(),
                        BuilderActions.empty
                    )
                )
                // Annotations are set to an empty list after both elements are added.
                builder.annotations = emptyList<Any?>()
                return Unit
            }
            6 -> {
                val variable = p1 as Variable
                val resolver = captured as ExpressionResolver
                // Finds the ids that depend on the changed variable's name. A missing entry leaves
                // actions null, and nothing is invalidated.
                val dependents = resolver.variableDependents.get(variable.name()) as Set<String>?
                val actions: List<String>? = dependents?.toList()
                if (actions != null) {
                    actions.forEach { id ->
                        resolver.cachedResults.remove(id)
                        val observers = resolver.resultObservers.get(id) as ObserverList?
                        if (observers != null) {
                            val iterator = ObserverIterator(observers)
                            // Each observer is called as a no-argument function, in the order
                            // ObserverIterator yields them.
                            while (iterator.hasNext()) {
                                (iterator.next() as () -> Any?).invoke()
                            }
                        }
                    }
                }
                return Unit
            }
            7 -> {
                val model = p1 as ErrorModel
                val controller = captured as ErrorViewController
                val lastModel = controller.lastModel
                val showDetails = model.showDetails
                val statusView = controller.root
                // On the first render (no lastModel) or when showDetails flips, both child views
                // are removed and their references cleared. The view for the new mode is then
                // built from scratch below.
                if (lastModel == null || lastModel.showDetails != showDetails) {
                    val counter = controller.counterView
                    if (counter != null) statusView.removeView(counter)
                    controller.counterView = null
                    val details = controller.detailsView
                    if (details != null) statusView.removeView(details)
                    controller.detailsView = null
                }
                val warningCount = model.warningCount
                val errorCount = model.errorCount
                if (showDetails) {
                    // The details box is created only once and then reused. Its text is refreshed
                    // on every call.
                    if (controller.detailsView == null) {
                        val context: Context = statusView.context
                        val box = ErrorDetailsView(context, ErrorViewAction(controller, 0), ErrorViewAction(controller, 1))
                        // The box fills the whole status view.
                        statusView.addView(box, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        controller.detailsView = box
                    }
                    controller.detailsView?.let { box ->
                        val warningText = model.warningDetails
                        val errorText = model.errorDetails
                        // When both counts are positive, errors come first, then warnings,
                        // separated by a blank line. Otherwise warnings are shown if there are
                        // any, else the error text. Example: 2 errors and 0 warnings shows only
                        // errorText.
                        val displayText = if (errorCount > 0 && warningCount > 0) {
                            "$errorText\n\n$warningText"
                        } else {
                            if (warningCount > 0) warningText else errorText
                        }
                        box.messageView.text = displayText
                    }
                } else {
                    // An empty counter text removes any existing counter. A non-empty one creates
                    // the counter only if none exists yet.
                    if (model.counterText().isNotEmpty()) {
                        if (controller.counterView == null) {
                            val context: Context = statusView.context
                            val counterLabel = AppCompatTextView(context, null).also { counterView ->
                                counterView.setBackgroundResource(R.drawable.error_counter_background)
                                counterView.textSize = 12f
                                counterView.setTextColor(Color.BLACK)
                                counterView.gravity = Gravity.CENTER
                                counterView.elevation = counterView.resources.getDimension(R.dimen.div_shadow_elevation)
                                // Clicking the label goes to a ClickDispatcher bound to the
                                // controller.
                                counterView.setOnClickListener(ClickDispatcher(controller, 17))
                            }
                            val displayMetrics: DisplayMetrics = statusView.context.resources.displayMetrics
                            // The same helper and display metrics give a square side from 24 and,
                            // below, each of the four margins from 8.
                            val size = s_2.I(24, displayMetrics)
                            val layoutParams = ViewGroup.MarginLayoutParams(size, size).apply {
                                val margin = s_2.I(8, displayMetrics)
                                topMargin = margin
                                leftMargin = margin
                                rightMargin = margin
                                bottomMargin = margin
                            }
                            CounterContainer.defaults
                            // The label sits inside a CounterContainer that fills the status view.
                            // counterView holds this container, not the label.
                            val wrapper = CounterContainer(statusView.context, null, 0).apply {
                                addView(counterLabel, layoutParams)
                            }
                            statusView.addView(wrapper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            controller.counterView = wrapper
                        }
                    } else {
                        val staleCounter = controller.counterView
                        if (staleCounter != null) statusView.removeView(staleCounter)
                        controller.counterView = null
                    }

                    val counterContainer: ViewGroup? = controller.counterView
                    val childAt: View? = counterContainer?.getChildAt(0)
                    // The label is found again as the container's first child, so a counter
                    // created in an earlier call also gets its text and background updated. A
                    // missing or differently typed child skips the update.
                    val counterTextView = if (childAt is AppCompatTextView) childAt else null
                    counterTextView?.let { tvCounter ->
                        tvCounter.text = model.counterText()
                        // Both counts positive selects the combined drawable, warnings alone
                        // select the warning drawable, and everything else selects the error
                        // drawable.
                        val bgRes = if (warningCount > 0 && errorCount > 0) R.drawable.warning_error_counter_background else if (warningCount > 0) R.drawable.warning_counter_background else R.drawable.error_counter_background
                        tvCounter.setBackgroundResource(bgRes)
                    }
                }
                // Stored last so that the next call compares its showDetails against this model.
                controller.lastModel = model
                return Unit
            }
            8 -> {
                val key = p1 as BindingKey
                val binding = (captured as q3).c as com.google.android.material.datepicker.d_2
                val previousSubscription = binding.f as ObserverSubscription?
                previousSubscription?.close()
                // Fetches the computation for this key's tag and data, creating it if absent.
                val computation = (binding.a as ErrorCollectors).getOrCreate(key.tag, key.data)
                val listener = binding.g as ErrorObserver
                computation.observers.add(listener)
                computation.refresh()
                // After a refresh, the listener is given the current errors and warnings at once
                // instead of waiting for the next change.
                listener.invoke(computation.errors, computation.warnings)
                // Keeps a handle pairing the computation with the listener, so the next key can
                // close it first.
                binding.f = ObserverSubscription(1, computation, listener)
                return Unit
            }
            9 -> {
                val intersectionType = p1 as IntersectionType
                val supplier = captured as TypeSupplier
                // loopChecker runs before any supertype is read.
                supplier.loopChecker()
                var initialTypes: Collection<*> = intersectionType.supertypes
                // An empty supertype list falls back to the single default supertype. When no
                // default exists either, it becomes an empty list.
                if (initialTypes.isEmpty()) {
                    val defaultType = supplier.defaultSupertype()
                    val listFromDeclaration: List<*>? = if (defaultType != null) listOf(defaultType) else null
                    initialTypes = listFromDeclaration ?: emptyList<Any?>()
                }
                // Reuses the collection if it is already a List; otherwise copies it.
                val typeList: List<*> = initialTypes as? List<*> ?: initialTypes.toList()
                val intersected = supplier.processSupertypes(typeList)
                // The processed list is stored on the intersection type. The lambda itself returns
                // Unit.
                intersectionType.filteredSupertypes = intersected
                return Unit
            }
            10 -> {
                val refiner = p1 as KotlinTypeRefiner
                val refinable = captured as RefinableTypeConstructor
                // Refines the constructor with the given refiner and computes the result at once.
                return refinable.refine(refiner).compute()
            }
            11 -> {
                val type = p1 as KotlinType
                val describe = captured as (KotlinType) -> Any
                // Renders the type through the captured function and returns that result's
                // toString.
                return describe.invoke(type).toString()
            }
            12 -> {
                val request = p1 as ErasureRequest
                val typeParameter = request.typeParameter
                val eraser = captured as TypeParameterEraser
                val attributes = request.attributes
                val visited = attributes.visitedTypeParameters
                val result: KotlinType
                // A type parameter already on the visited path erases straight to the default
                // type. A bound that mentions a parameter being erased, such as T : Comparable<T>,
                // therefore does not recurse again.
                if (visited != null && visited.contains(typeParameter.original())) {
                    result = eraser.defaultType(attributes)
                } else {
                    val defaultType: SimpleType = typeParameter.defaultType()
                    val typeParameters = LinkedHashSet<TypeParameterDescriptor>()
                    // Collects, in encounter order, the type parameters reachable from this
                    // parameter's default type, passing the visited set along.
                    TypeParameterUtils.collectTypeParameters(defaultType, defaultType, typeParameters, visited)
                    val capacity = MapSizing.capacityFor(IterableSizes.sizeOrDefault(typeParameters, 10))
                    // Capacity comes from the collected count, using 10 when the size is unknown,
                    // and is never below 16.
                    val map = LinkedHashMap<Any?, TypeProjection>(if (capacity < 16) 16 else capacity)
                    for (parameter in typeParameters) {
                        // Parameters already visited become star projections. The others are
                        // erased with the current parameter added to the visited set and then
                        // turned into a projection.
                        val projection: TypeProjection = if (visited != null && visited.contains(parameter)) {
                            TypeProjections.starProjection(parameter, attributes)
                        } else {
                            val current = attributes.visitedTypeParameters
                            // Builds a new set instead of changing the shared one, so sibling
                            // parameters do not see each other's visits.
                            val upper = if (current != null) current + typeParameter else setOf(typeParameter)
                            val erasureAttributes = ErasureAttributes.copy(attributes, 0, false, upper, null, 47)
                            val erased = eraser.eraseTypeParameter(parameter, erasureAttributes)
                            ProjectionComputer.computeProjection(parameter, attributes, eraser, erased)
                        }
                        map[parameter.typeConstructor()] = projection
                    }
                    // The substitutor replaces each collected parameter's type constructor with
                    // its computed projection inside the upper bounds.
                    val substitutor = TypeSubstitutor.create(MapSubstitution(map, false))
                    val upperBounds = eraser.upperBounds(substitutor, typeParameter.upperBounds, attributes)
                    val bounds = upperBounds.backing
                    if (!bounds.isEmpty()) {
                        // Exactly one computed bound is accepted. More than one throws
                        // IllegalArgumentException, and none falls back to the default type.
                        if (bounds.length != 1) {
                            throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                        }
                        result = upperBounds.first() as KotlinType
                    } else {
                        result = eraser.defaultType(attributes)
                    }
                }
                return result
            }
            13 -> {
                val i = (p1 as Number).toInt()
                val descriptor = captured as SerialDescriptorImpl
                // Formats element i as "name: serialName". For example, an element named id whose
                // descriptor's serial name is X gives "id: X". An index out of range throws from
                // the lookup.
                return descriptor.elementNames[i] + ": " + descriptor.elementDescriptors[i].serialName()
            }
            14 -> {
                val point = p1 as PositionedValue
                // True only when the point's position lies outside the captured range.
                return !(captured as FloatRange).contains(point.position)
            }
            15 -> {
                val item = p1 as TypeWithQualifiers
                val enhancer = captured as SignatureEnhancer
                val skipRaw = enhancer.skipRawTypes
                val type = item.type
                // With raw types skipped, a flexible raw type returns null, so its arguments
                // receive no qualifiers.
                if (skipRaw) {
                    val flexible = if (type != null) TypeUtils.asFlexibleType(type) else null
                    val rawType = if (flexible != null && flexible is RawType) flexible else null
                    if (rawType != null) {
                        return null
                    }
                }
                // A missing type returns null, because there are no arguments to pair.
                if (type == null) return null
                // Uses the simple type directly, else a flexible type's lower bound. The !!
                // fallbacks throw when neither path yields a simple type.
                var simpleType = TypeUtils.asSimpleType(type)
                if (simpleType == null) {
                    val flexibleType = TypeUtils.asFlexibleType(type)
                    if (flexibleType != null) {
                        simpleType = TypeUtils.lowerBound(flexibleType)
                        if (simpleType == null) {
                            simpleType = TypeUtils.asSimpleType(type)!!
                        }
                    } else {
                        simpleType = TypeUtils.asSimpleType(type)!!
                    }
                }
                // Without a type constructor there are no parameters to pair, so the result is
                // null.
                val typeConstructor = TypeUtils.typeConstructor(simpleType) ?: return null
                val parameters = typeConstructor.parameters
                if (type !is KotlinType) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $type, ${type::class}")
                }
                val arguments = type.arguments()
                val parameterIterator = parameters.iterator()
                val argumentIterator = arguments.iterator()
                // Sized to the shorter of the two lists, using 10 for any size that is unknown.
                val min = Math.min(IterableSizes.sizeOrDefault(parameters, 10), IterableSizes.sizeOrDefault(arguments, 10))
                val enhancedList = ArrayList<TypeWithQualifiers>(min)
                // Pairs parameters with arguments by position and stops at the shorter list, so
                // any extra arguments or parameters are left out.
                while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                    val next = parameterIterator.next()
                    val projection = argumentIterator.next() as TypeProjection
                    val parameter = next as TypeParameterDescriptor
                    val isStar = TypeUtils.isStarProjection(projection)
                    val qualifiers = item.defaultQualifiers
                    // A star projection carries no type, only the default qualifiers. Any other
                    // argument gets qualifiers resolved from those defaults together with the
                    // projected type's annotations.
                    val enhanced = if (isStar) {
                        TypeWithQualifiers(null, qualifiers, parameter)
                    } else {
                        val projected = TypeUtils.projectedType(projection)
                        val components = (enhancer.context as ResolverContext).components as JavaResolverComponents
                        val resolved = components.qualifierResolver.resolve(qualifiers, projected.annotations)
                        TypeWithQualifiers(projected, resolved, parameter)
                    }
                    enhancedList.add(enhanced)
                }
                return enhancedList
            }
            16 -> {
                val descriptor = p1 as DeclarationDescriptor
                val parameter = captured as ValueParameterImpl
                // Returns the type of the parameter at this parameter's index in the given
                // descriptor. An index past that descriptor's parameter list throws.
                val type: KotlinType = (descriptor.valueParameters()[parameter.index] as ValueParameterImpl).type
                return type
            }
            17 -> {
                val kotlinClass = p1 as ReflectKotlinClass
                val loader = captured as androidx.appcompat.widget.RatingDialog

                // Only memberAnnotations is filled below. The property-constant and default maps
                // are returned empty.
                val memberAnnotations = HashMap<Any?, Any?>()
                val propertyConstants = HashMap<Any?, Any?>()
                val annotationDefaults = HashMap<Any?, Any?>()
                val visitor = AnnotationMemberVisitor()
                // The visitor writes into memberAnnotations and hands annotations to the captured
                // loader.
                visitor.loader = loader
                visitor.memberAnnotations = memberAnnotations

                val klass: Class<*> = kotlinClass.klass

                for (method in klass.declaredMethods) {
                    val methodName = Name.identifier(method.name)
                    val sb = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        sb.append(ReflectClassUtil.descriptor(parameterType))
                    }
                    // Builds a descriptor of the form (parameters)return. For example, int
                    // foo(String) gives (Ljava/lang/String;)I.
                    val descriptor = sb.append(")").append(ReflectClassUtil.descriptor(method.returnType)).toString()
                    // One method visitor per declared method. It receives the method's annotations
                    // and then its parameter annotations, and visitEnd is called only after both.
                    val methodVisitor: MethodAnnotationVisitor = visitor.visitMethod(methodName, descriptor)

                    for (annotation in method.declaredAnnotations) {
                        val annotationClass: Class<*> = s_2.c0(s_2.V(annotation))
                        val classId = ReflectClassUtil.classId(annotationClass)
                        val source = ReflectAnnotationSource(annotation)
                        val owner = methodVisitor.owner as AnnotationMemberVisitor
                        // Each method annotation is offered to the loader together with the method
                        // visitor's annotation list. A null result means the annotation's
                        // arguments are not processed.
                        val argumentVisitor: c4_2? = (owner.loader as androidx.appcompat.widget.RatingDialog)
                            .I(classId, source, methodVisitor.annotations as ArrayList<*>)
                        if (argumentVisitor != null) {
                            AnnotationArguments.process(argumentVisitor, annotation, annotationClass)
                        }
                    }

                    val paramMeta = method.parameterAnnotations
                    // Parameter annotations are reported by their zero-based position in the
                    // method signature.
                    for (i in paramMeta.indices) {
                        for (annotation in paramMeta[i]) {
                            val annotationClass: Class<*> = s_2.c0(s_2.V(annotation))
                            val argumentVisitor: c4_2? = methodVisitor.visitParameterAnnotation(
                                i,
                                ReflectClassUtil.classId(annotationClass),
                                ReflectAnnotationSource(annotation)
                            )
                            if (argumentVisitor != null) {
                                AnnotationArguments.process(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    methodVisitor.visitEnd()
                }

                // Constructors go through the same visitor under the special constructor name,
                // with the return type fixed to V.
                for (ctor in klass.declaredConstructors) {
                    val constructorName = SpecialNames.constructorName
                    val sb = StringBuilder("(")
                    for (parameterType in ctor.parameterTypes) {
                        sb.append(ReflectClassUtil.descriptor(parameterType))
                    }
                    val descriptor = sb.append(")V").toString()
                    val ctorVisitor: MethodAnnotationVisitor = visitor.visitMethod(constructorName, descriptor)

                    for (annotation in ctor.declaredAnnotations) {
                        val annotationClass: Class<*> = s_2.c0(s_2.V(annotation))
                        val classId = ReflectClassUtil.classId(annotationClass)
                        val source = ReflectAnnotationSource(annotation)
                        val owner = ctorVisitor.owner as AnnotationMemberVisitor
                        val argumentVisitor: c4_2? = (owner.loader as androidx.appcompat.widget.RatingDialog)
                            .I(classId, source, ctorVisitor.annotations as ArrayList<*>)
                        if (argumentVisitor != null) {
                            AnnotationArguments.process(argumentVisitor, annotation, annotationClass)
                        }
                    }

                    val paramMeta = ctor.parameterAnnotations
                    if (paramMeta.isNotEmpty()) {
                        // Synthetic leading parameters carry no annotations, so indices are shifted
                        val startIdx = ctor.parameterTypes.size - paramMeta.size
                        for (index in paramMeta.indices) {
                            for (annotation in paramMeta[index]) {
                                val annotationClass: Class<*> = s_2.c0(s_2.V(annotation))
                                val argumentVisitor: c4_2? = ctorVisitor.visitParameterAnnotation(
                                    index + startIdx,
                                    ReflectClassUtil.classId(annotationClass),
                                    ReflectAnnotationSource(annotation)
                                )
                                if (argumentVisitor != null) {
                                    AnnotationArguments.process(argumentVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    ctorVisitor.visitEnd()
                }

                // Fields bypass the method visitor. Their annotations go into a fresh list, and
                // the list is stored under name#descriptor only when non-empty; for example, an
                // int field count gives count#I.
                for (field in klass.declaredFields) {
                    val fieldName = Name.identifier(field.name)
                    val typeDescriptor = ReflectClassUtil.descriptor(field.type)
                    val signature = fieldName.asString() + "#" + typeDescriptor
                    val key = MemberSignature(signature)
                    val list = ArrayList<Any?>()
                    for (annotation in field.declaredAnnotations) {
                        val annotationClass: Class<*> = s_2.c0(s_2.V(annotation))
                        val classId = ReflectClassUtil.classId(annotationClass)
                        val source = ReflectAnnotationSource(annotation)
                        val argumentVisitor: c4_2? = (visitor.loader as androidx.appcompat.widget.RatingDialog).I(classId, source, list)
                        if (argumentVisitor != null) {
                            AnnotationArguments.process(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    if (list.isNotEmpty()) {
                        (visitor.memberAnnotations as HashMap<Any?, Any?>).put(key, list)
                    }
                }

                // All three maps are returned even when empty.
                return AnnotationsContainer(memberAnnotations, propertyConstants, annotationDefaults)
            }
            18 -> {
                val builder = p1 as DescriptorBuilder
                // Only clears annotations. No elements are added for this kind.
                builder.annotations = emptyList<Any?>()
                return Unit
            }
            19 -> {
                val i = (p1 as Number).toInt()
                val descriptor = captured as GeneratedDescriptor
                // Same format as kind 13, but each element descriptor comes from
                // elementDescriptor(i).
                return descriptor.elementNames[i] + ": " + descriptor.elementDescriptor(i).serialName()
            }
            20 -> {
                val builder = p1 as DescriptorBuilder
                val serializer = captured as TripleSerializer
                // Three elements in fixed order, first, second and third, each taken from the
                // matching serializer's descriptor.
                DescriptorBuilder.element(builder, "first", serializer.firstSerializer.descriptor)
                DescriptorBuilder.element(builder, "second", serializer.secondSerializer.descriptor)
                DescriptorBuilder.element(builder, "third", serializer.thirdSerializer.descriptor)
                return Unit
            }
            21 -> {
                val name = p1 as String
                val variables = captured as GlobalVariables
                // Calls every registered observer with the variable name. The concurrent queue's
                // iterator does not throw if observers are added or removed during the loop,
                // though such changes may or may not be seen.
                for (observer in variables.variableObservers as ConcurrentLinkedQueue<(Any?) -> Any?>) {
                    observer.invoke(name)
                }
                return Unit
            }
            22 -> {
                val name = p1 as String
                val variables = captured as LocalVariables
                // Same notification as kind 21, but over the declaration observers of the local
                // variables.
                for (observer in variables.declarationObservers as ConcurrentLinkedQueue<(Any?) -> Any?>) {
                    observer.invoke(name)
                }
                return Unit
            }
            23 -> {
                val node = p1 as JsonNode
                val encoder = captured as TreeEncoder
                // Stores the node under the encoder's most recent tag. An empty tag list makes
                // last() throw NoSuchElementException.
                val key = encoder.tags.last() as String
                encoder.putElement(key, node)
                return Unit
            }
            24 -> {
                val node = p1 as JsonNode
                val ref = captured as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                // Overwrites the holder on each call, so the last node passed in is the one kept.
                ref.element = node
                return Unit
            }
            25 -> {
                val collection = captured as AbstractCollection<*>
                // Identity comparison. Only the collection itself prints as "(this Collection)",
                // avoiding recursion into its own toString, while an equal but separate collection
                // prints normally.
                return if (p1 === collection) "(this Collection)" else "$p1"
            }
            26 -> {
                p1 as String
                val counter = (captured as IdCounter).counter as AtomicInteger
                // Ignores the string, returns the current value and then increments it. For
                // example, a counter at 5 returns 5 and leaves 6, and concurrent callers each get
                // a distinct value.
                return counter.getAndIncrement()
            }
            27 -> {
                val recycler = p1 as RecyclerView
                val pool = captured as RecyclerView.RecycledViewPool
                // Gives every RecyclerView passed in the same shared pool.
                recycler.setRecycledViewPool(pool)
                return Unit
            }
            28 -> {
                val descriptor = p1 as DeclarationDescriptor
                // Only descriptors whose kind is 1 are checked further. All others yield false.
                if (descriptor.kind != 1) return false else {
                    val containingClass = descriptor.containingDeclaration() as ClassDescriptor
                    PlatformClassMap.prefix
                    val key = DescriptorNames.fqNameUnsafe(containingClass)
                    // True when the containing class's fully qualified name is a key of
                    // mappedClasses. The cast above throws if the container is not a
                    // ClassDescriptor.
                    return PlatformClassMap.mappedClasses.containsKey(key)
                }
            }
            else -> {
                val moduleHolder = p1 as ModuleHolder
                val typeRef = captured as BuiltInTypeRef
                // Every other kind looks up, among the module's built-ins, the class with the
                // reference's fully qualified name.
                return moduleHolder.builtIns().builtInClass(typeRef.fqName())
            }
        }
    }
}
